package features.aboutus.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.ui.BaseScreenActivity
import features.licenses.ui.LicensesActivity
import javax.inject.Inject

/**
 * About the app: the installed version, and the way to the open-source licences it uses.
 */
class AboutUsActivity : BaseScreenActivity() {

    override val screen: AnalyticsScreen = AnalyticsScreen.ABOUT_US

    @Inject
    fun inject(analytics: AnalyticsTracker) {
        analyticsTracker = analytics
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * resources.displayMetrics.density).toInt()
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()

        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = applicationInfo.loadLabel(packageManager) })
            addView(TextView(context).apply { text = versionName })
            addView(Button(context).apply {
                text = "Open-source licences"
                setOnClickListener { startActivity(LicensesActivity.createIntent(this@AboutUsActivity)) }
            })
        })
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, AboutUsActivity::class.java)
    }
}
