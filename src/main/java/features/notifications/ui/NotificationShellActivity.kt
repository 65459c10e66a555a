package features.notifications.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cyrevel.com.cyrevel.R
import common.ui.BaseScreenActivity

/**
 * Activity for shell screen displaying all notifications for an employee
 */
class NotificationShellActivity : BaseScreenActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shell)

        // The fragment is added only on first creation; after recreation the fragment
        // manager already restores the earlier instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, NotificationFragment.create())
                .commit()
        }
    }

    companion object IntentFactory {
        /**
         * Builds the explicit intent used to open the notification list.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, NotificationShellActivity::class.java)
        }
    }
}
