/*
 * Sets up the about screen's toolbar, writes the version label from the package manager's record
 * of this app, and opens the licences screen on tap. Analytics are reported as ABOUT_US through
 * the tracker supplied by method injection.
 */
package features.aboutus.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.AboutUsBinding
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.ui.BaseScreenActivity
import cyrevel.com.cyrevel.R
import features.licenses.ui.LicensesActivity
import javax.inject.Inject

/**
 * About the app: the installed version, and the way to the open-source licences it uses.
 */
class AboutUsActivity : BaseScreenActivity() {

    override val screen: AnalyticsScreen = AnalyticsScreen.ABOUT_US

    /**
     * The injected tracker is stored in analyticsTracker, which this class uses without declaring
     * it.
     */
    @Inject
    fun inject(analytics: AnalyticsTracker) {
        analyticsTracker = analytics
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AboutUsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.toolbar.apply {
            setTitle(getString(R.string.pref_about_title))
            // Closing the toolbar acts like pressing back.
            setOnCloseClicked { onBackPressed() }
        }
        // orEmpty turns a null versionName into an empty string, leaving the title followed by a
        // single space.
        binding.versionText.text = getString(R.string.pref_version_title) + " " +
            packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        binding.licensesItem.setOnClickListener { startActivity(LicensesActivity.createIntent(this)) }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, AboutUsActivity::class.java)
    }
}
