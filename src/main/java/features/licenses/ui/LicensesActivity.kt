/*
 * Screen that reads the bundled open-source license JSON, parses it into NameSummary entries and
 * shows them through LicenseAdapter. The adapter is attached in onCreate before loading starts. A
 * successful load submits the list, and any failure shows a toast and closes the screen. The
 * toolbar close button acts as back.
 */
package features.licenses.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast

import cyrevel.com.cyrevel.R
import app.databinding.LicensesBinding

import com.google.gson.reflect.TypeToken

import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.ui.BaseScreenActivity

import io.reactivex.rxjava3.core.Single

import app.gson.gsonProvider

import names.summary.NameSummary

import javax.inject.Inject

class LicensesActivity : BaseScreenActivity() {

    override val screen: AnalyticsScreen = AnalyticsScreen.LICENSES

    val adapter = LicenseAdapter()

    /**
     * Method injection stores the tracker in the inherited analyticsTracker property.
     */
    @Inject
    fun injectAnalyticsTracker(analytics: AnalyticsTracker) {
        this.analyticsTracker = analytics
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LicensesBinding.inflate(LayoutInflater.from(this)).also {
            setContentView(it.root)
            it.recyclerView.adapter = this.adapter
        }
        subscriptions.subscribeSingle(
            o = loadLicenses(),
            onSuccess = {
                adapter.submitList(it)
            },
            onError = {
                showErrorAndClose()
            }
        )
        binding.toolbar.setOnCloseClicked {
            onBackPressed()
        }
    }

    /**
     * fromCallable defers reading until subscription. A missing asset or malformed JSON becomes
     * the Single's error, which reaches showErrorAndClose.
     */
    private fun loadLicenses() = Single.fromCallable {
        // use closes the reader after reading. The anonymous TypeToken keeps the List<NameSummary>
        // element type at runtime, which erasure would otherwise hide from Gson.
        assets.open("open_source_licenses.json").reader().use { it.readText() }
            .let { gsonProvider.fromJson<List<NameSummary>>(it, object : TypeToken<List<NameSummary>>() {}.type) }
    }

    private fun showErrorAndClose() {
        Toast.makeText(this, R.string.problem_with_licenses, Toast.LENGTH_LONG).show()
        finish()
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, LicensesActivity::class.java)
        }
    }
}
