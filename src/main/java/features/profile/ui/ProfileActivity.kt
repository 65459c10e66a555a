/*
 * Hosts the profile screen by adding a ProfileContainerFragment that receives the launching
 * intent's extras as its arguments. It forwards menu creation, menu preparation, item selection
 * and non-cancelled activity results to that fragment. The companion builds launch intents and
 * stores the locale in a static field that attachBaseContext reads. For that reason, createIntent
 * or setLocale must run before the activity is created for its locale to apply.
 */
package features.profile.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsScreen
import common.ui.BaseScreenActivity
import features.notifications.data.Notification
import java.util.Locale
import app.locale.LocaleManager
import app.shared.SharedValue

class ProfileActivity : BaseScreenActivity() {

    companion object IntentFactory {

        /**
         * This field is shared by all instances: the last locale passed to createIntent or
         * setLocale wins, even for an intent built earlier.
         */
        private var currentLocale: Locale = LocaleManager.currentLocale

        fun createIntent(context: Context, locale: Locale = LocaleManager.currentLocale): Intent {
            setLocale(locale)
            return Intent(context, ProfileActivity::class.java)
        }

        fun setLocale(locale: Locale) {
            currentLocale = locale
        }

        /**
         * The locale comes from createIntent's default, LocaleManager.currentLocale. Both extras
         * reach the container fragment as its arguments.
         */
        fun createNotificationIntent(context: Context, notification: Notification): Intent {
            return createIntent(context).apply {
                putExtra("NOTIFICATION", notification)
                putExtra("FOCUS_TAB", ProfileTab.PERSONAL)
            }
        }

        fun createEmployeeIntent(
            context: Context,
            employeeId: Int,
            employeeName: String,
            locale: Locale
        ): Intent {
            // The employee id is stored in SharedValue as well as in the intent extra.
            SharedValue.setValue(employeeId)
            return createIntent(context, locale).apply {
                putExtra("EMPLOYEE_FULL_NAME", employeeName)
                putExtra("EMPLOYEE_ID", employeeId)
            }
        }
    }

    override val screen: AnalyticsScreen = AnalyticsScreen.PROFILE

    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate, so currentLocale must already hold the wanted locale when the
        // system creates the activity.
        super.attachLocale(newBase, currentLocale)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Finishing through this call reverses any shared-element transition used to open the
        // screen.
        supportFinishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        // This runs only on first creation, because after recreation the fragment manager restores
        // the tagged fragment and adding it again would duplicate it.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(
                R.id.screen_fragment_container,
                ProfileContainerFragment()
                    .apply { arguments = intent.extras },
                "PROFILE_CONTAINER_TAG",
            )
        }.commit()

        setSupportActionBar(findViewById(R.id.anim_toolbar))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getContainerFragment()
            ?.inflateMenu(menu)
        // Returning true shows the menu even when no container fragment is found.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.let {
            getContainerFragment()
                ?.onPrepareOptionsMenu(menu)
        }
        return true
    }

    @Suppress("CascadeIf")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // With no container fragment, the item is reported as handled.
        return getContainerFragment()?.onOptionsItemSelected(item) ?: true

    }

    @Suppress("deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results never reach the fragment.
        if (resultCode != RESULT_CANCELED) {
            getContainerFragment()?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Looks up the fragment by the tag used in onCreate and returns null if it is absent or of
     * another type.
     */
    private fun getContainerFragment() =
        supportFragmentManager.findFragmentByTag("PROFILE_CONTAINER_TAG") as? ProfileContainerFragment
}
