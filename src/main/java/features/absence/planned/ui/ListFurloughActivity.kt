/*
 * Hosts the furlough list screen. It hands its launch extras to the list fragment and slides
 * itself down when closed. The launcher builds the Intent that carries the holiday year and, when
 * given, the employee id.
 */
package features.absence.planned.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsScreen
import common.ui.BaseScreenActivity
import java.time.LocalDate

class ListFurloughActivity : BaseScreenActivity() {
    override val screen: AnalyticsScreen
        get() = AnalyticsScreen.FURLOUGH_LIST

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_furlough_list)

        // Pass the intent extras on to the list fragment
        supportFragmentManager.findFragmentByTag("listFurlough")?.run {
            // This replaces the fragment's arguments with the activity extras, and only runs if a
            // fragment tagged "listFurlough" already exists after the layout is set.
            arguments = intent.extras
        }
    }

    override fun onBackPressed() {
        closeWithTransition()
    }

    private fun closeWithTransition() {
        finish()
        // The exit animation is applied right after finish, so closing slides down instead of
        // using the default transition.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_down_with_fade)
    }

    companion object Launcher {
        fun createIntent(context: Context?, employeeId: Int, holidayYear: LocalDate?): Intent {
            val intent = Intent(context, ListFurloughActivity::class.java)
            // The holiday year is always put, even when null.
            intent.putExtra("holidayYear", holidayYear)

            // An id of -1 or lower adds no "employeeId" extra at all, so the receiver sees the key
            // as missing.
            if (employeeId > -1) {
                intent.putExtra("employeeId", employeeId)
            }

            return intent
        }
    }

}
