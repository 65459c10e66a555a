/*
 * Hosts the pending requests screen by inflating its layout, and createIntent gives callers an
 * explicit intent that opens this activity.
 */
package features.absence.requests.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cyrevel.com.cyrevel.R
import common.ui.BaseScreenActivity

class PendingRequestsActivity : BaseScreenActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_pending_requests)
  }

  companion object {
    fun createIntent(context: Context): Intent {
      return Intent(context, PendingRequestsActivity::class.java)
    }
  }
}
