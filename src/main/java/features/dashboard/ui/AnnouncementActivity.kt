/*
 * Shows one announcement on its own screen. createIntent stores the announcement in the extras
 * under the fragment's payload key. onCreate hands those extras to the fragment declared in the
 * layout. When the fragment reports a dismissal, the activity finishes.
 */
package features.dashboard.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cyrevel.com.cyrevel.R
import common.ui.BaseScreenActivity
import features.notifications.data.Announcement

class AnnouncementActivity : BaseScreenActivity(), AnnouncementFragment.Listener {

  companion object {
    fun createIntent(context: Context, announcement: Announcement): Intent {
      return Intent(context, AnnouncementActivity::class.java).apply {
        putExtra(AnnouncementFragment.ANNOUNCEMENT_PAYLOAD_KEY, announcement)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_announcement)
    // The fragment comes from the inflated layout, so it exists once setContentView returns. Its
    // arguments are replaced here, before it resumes, because it reads the announcement from its
    // arguments in onResume.
    supportFragmentManager.findFragmentById(R.id.announcement_fragment)?.apply {
      arguments = intent.extras
    }
  }

  // region AnnouncementFragment Listener
  override fun onDismiss() {
    finish()
  }
  // endregion
}
