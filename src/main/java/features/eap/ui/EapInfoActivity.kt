/*
 * Shows EAP information as pager tabs, along with a call button. onCreate sets up the views and
 * then starts two subscriptions: one supplies the title, prompt and phone number, and the other
 * supplies the sections for SectionPagerAdapter. An error from either logs and finishes the
 * activity, and so does an onComplete from either. The intent may carry a dashboard flag that
 * changes the toolbar icon and a section name that picks the first page shown, with a self flag
 * passed to the adapter. The use-case fields are lateinit, so injectDependencies must have run
 * before fetchData.
 */
package features.eap.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.EapInfoBinding
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.ui.AppNavigator
import common.ui.BaseScreenActivity
import eap.presentation.EapDetails
import eap.presentation.EapSection
import eap.presentation.EapSectionUseCase
import eap.presentation.EapSectionsUseCase
import javax.inject.Inject
import logging.Logger

class EapInfoActivity : BaseScreenActivity() {

    companion object Launcher {
        private const val COMING_FROM_DASHBOARD_EXTRA = "COMING_FROM_DASHBOARD"
        private const val SECTION_NAME = "SECTION_NAME"
        private const val EXTRA_IS_SELF = "EXTRA_IS_SELF"

        fun createIntent(
            context: Context,
            comingFromDashboard: Boolean = false,
            sectionName: String = "",
            isSelf: Boolean = false
        ): Intent {
            return Intent(context, EapInfoActivity::class.java).apply {
                // The extra is written only when true; the reader defaults to false, so leaving it
                // out means false.
                if (comingFromDashboard) {
                    putExtra(COMING_FROM_DASHBOARD_EXTRA, true)
                }
                // isSelf is stored only together with a section name, so without one getSelfFlag
                // returns null.
                if (sectionName.isNotEmpty()) {
                    putExtra(SECTION_NAME, sectionName)
                    putExtra(EXTRA_IS_SELF, isSelf)
                }
            }
        }
    }

    private lateinit var sectionsUseCase: EapSectionsUseCase
    private lateinit var metadataUseCase: EapSectionUseCase

    private lateinit var binding: EapInfoBinding
    /**
     * The screen identifier this activity reports for analytics.
     */
    override val screen = AnalyticsScreen.EAP_INFORMATION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        fetchData()
    }

    private fun fetchData() {
        subscriptions.subscribeMaybe(
            metadataUseCase.execute(),
            ::setEapMetadata,
            ::onError,
            onComplete = ::onEapUnavailable
        )

        // The two results update separate views, so the order in which they arrive does not
        // matter.
        subscriptions.subscribeMaybe(
            sectionsUseCase.execute(),
            ::setEapSections,
            ::onError,
            onComplete = ::onEapUnavailable
        )
    }

    private fun comingFromDashboard() =
        intent.getBooleanExtra(COMING_FROM_DASHBOARD_EXTRA, false)

    private fun getSectionName(): String? = intent.getStringExtra(SECTION_NAME)

    private fun initViews() {
        binding = EapInfoBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        initToolbar()
        // Ties the tabs to the pager, so they follow whatever adapter setEapSections installs
        // later.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun initToolbar() {
        binding.toolbar.apply {
            setOnCloseClicked { onBackPressed() }
            setLeftIconRes(
                if (comingFromDashboard()) {
                    R.string.fonticon_cross_circle
                } else {
                    R.string.fonticon_down_chevron_circle
                }
            )
        }
    }

    private fun onEapUnavailable() {
        Logger.log("EAP not available for this user. Finishing...")
        finish()
    }

    private fun onError(error: Throwable) {
        Logger.logError(error, "EapInfoActivity failed to fetch EAP data. Finishing...")
        finish()
    }

    /**
     * Three states: null means no section name was passed, which is different from an explicit
     * false.
     */
    private fun getSelfFlag(): Boolean? {
        return if (intent.hasExtra(EXTRA_IS_SELF)) {
            intent.getBooleanExtra(EXTRA_IS_SELF, false)
        } else {
            null
        }
    }

    private fun openLink(metadata: EapDetails) {
        // The phone number is appended unchanged to a tel: URI.
        startActivity(AppNavigator.createLinkIntent("tel:" + metadata.phoneNumber))
    }

    private fun setEapMetadata(metadata: EapDetails) {
        binding.apply {
            toolbar.setTitle(metadata.title)
            callText.text = metadata.prompt
            callButton.setOnClickListener { openLink(metadata) }
        }
    }

    private fun setEapSections(sections: List<EapSection>) {
        binding.apply {
            tabLayout.removeAllTabs()
            // The adapter receives the nullable self flag as it is.
            viewPager.adapter = SectionPagerAdapter(this@EapInfoActivity, sections, getSelfFlag())
            // Example: sections named A, B and C with section name B give page 1; no match, or no
            // section name, gives -1, which is raised to 0, the first page.
            viewPager.currentItem =
                sections
                    .indexOfFirst { it.name == getSectionName() }
                    .coerceAtLeast(0)
        }
    }

    @Inject
    fun injectDependencies(
        analyticsTracker: AnalyticsTracker,
        metadataUseCase: EapSectionUseCase,
        sectionsUseCase: EapSectionsUseCase
    ) {
        // analyticsTracker is a field of the base class; it is set here along with the two use
        // cases.
        this.analyticsTracker = analyticsTracker
        this.metadataUseCase = metadataUseCase
        this.sectionsUseCase = sectionsUseCase
    }
}
