/*
 * Hosts a navigation graph chosen by the launching intent and lets the user switch back to the
 * legacy shift and rota screens. The companion factories write the graph id, viewing mode and
 * optional URLs or start destination into extras, and onCreate reads them back under the same
 * keys. It then sets the graph, jumps to any detail screen or replacement start, and wires the
 * banner toggle. Unchecking the toggle picks a legacy target from the graph id and mode, shows the
 * feedback popup, turns on the labs feature, and only then starts the target.
 */
package features.rotas.rotaplus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import cyrevel.com.cyrevel.R
import common.ui.BaseScreenActivity
import common.ui.FeedbackPopupController
import common.ui.fadeOut
import app.databinding.RotasWrapperBinding
import features.brightlabs.feedbackPopup
import features.brightlabs.LabsVmoFactory
import features.dashboard.ui.DashboardActivity
import features.rotas.legacy.LegacyShiftsWrapperActivity
import javax.inject.Inject
import app.util3.NavigationHelper

/**
 * Activity that displays a fragment from a navigation graph.
 */
class FragmentWrapperActivity : BaseScreenActivity() {

    /**
     * Defaults to PERSONAL when the extra is missing or not a ViewingMode.
     */
    private var viewingMode = ViewingMode.PERSONAL
    /**
     * A value of -1 marks an extra that was not supplied, and the same holds for
     * replacementStartDestination.
     */
    private var navGraphId: Int = -1
    private var replacementStartDestination: Int = -1
    private var shiftUrl: String? = null

    private lateinit var labsFeature: LabsVmoFactory

    private lateinit var feedbackPopupController: FeedbackPopupController

    /**
     * This is method injection, so both lateinit fields are set here and must be ready before the
     * toggle can call showFeedbackPopUpThenToggleLabsFeature; the popup controller shares the
     * activity's subscriptions.
     */
    @Inject
    fun injectDependencies(popupFactory: FeedbackPopupController.ActivityPopupFactory, labsFeature: LabsVmoFactory) {
        this.labsFeature = labsFeature
        feedbackPopupController = popupFactory.createForActivity(this, feedbackPopup, subscriptions)
    }

    private lateinit var binding: RotasWrapperBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RotasWrapperBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // These keys must match the ones the IntentFactory methods write.
        navGraphId = intent.getIntExtra("KEY_NAV_GRAPH", -1)
        viewingMode = intent.getSerializableExtra("mode") as? ViewingMode ?: ViewingMode.PERSONAL
        replacementStartDestination = intent.getIntExtra("KEY_REPLACEMENT_START_DESTINATION", -1)
        shiftUrl = intent.getStringExtra("KEY_SHIFT_URL")

        intent.getStringExtra("KEY_ROTA_URL")

        // The layout must hold a NavHostFragment tagged "host", or this cast throws.
        val navController = (supportFragmentManager.findFragmentByTag("host") as NavHostFragment).navController
        // The intent's extras become the arguments of the graph's start destination.
        navController.setGraph(navGraphId, intent.extras)

        // Some URLs are known at intent launch time, and are simply passed to the nav controller
        shiftUrl?.let { NavigationHelper.navigateIfNotCurrent(navController, RotaPlusNavDirections.toSlotDetail(it, viewingMode)) }
        intent.getStringExtra("KEY_ROTA_URL")?.let { NavigationHelper.navigateIfNotCurrent(navController, RotaTenseNavDirections.toRotasDetail(it, ViewingTense.CURRENT)) }

        // Popping up to the old start destination inclusively makes the replacement the root of
        // the back stack, so Back leaves the activity instead of revealing the original start
        // screen.
        if (replacementStartDestination != -1) {
            val navOptions = NavOptions.Builder().setPopUpTo(navController.graph.startDestination, true).build()
            navController.navigate(replacementStartDestination, null, navOptions)
        }

        with (binding.journeySwitchBanner) {
            // The banner opens checked, so only a user uncheck reaches navigateAfterToggle with
            // false.
            journeyToggle.isChecked = true
            titleView.text = getString(R.string.New_shift_and_rota_views)
            messageView.text = getString(R.string.Keep_using_our_updated_view)
            closeButton.setOnClickListener { binding.journeySwitchBanner.root.fadeOut() }
            journeyToggle.setOnCheckedChangeListener { _, isChecked -> navigateAfterToggle(isChecked) }
        }
    }

    /**
     * Checking the toggle does nothing; unchecking chooses the legacy screen from the graph that
     * was loaded.
     */
    private fun navigateAfterToggle(isChecked: Boolean) {
        if (!isChecked) {
            when (navGraphId) {
                R.navigation.nav_rotas -> navigateToLegacyRotas()
                R.navigation.nav_shifts -> navigateToLegacyShiftList()
                else -> DashboardActivity.createIntent(this).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }
    }

    private fun navigateToLegacyShiftList() {
        // In PERSONAL mode, a shift URL opens that single legacy shift; without one, the legacy
        // list opens with the link from createShiftListIntent, or an empty string if it was
        // absent.
        when (viewingMode) {
            ViewingMode.PERSONAL -> showFeedbackPopUpThenToggleLabsFeature {
                startActivity(
                    shiftUrl?.let {
                        LegacyShiftsWrapperActivity.createShiftIntent(this, it)
                    } ?: run {
                        LegacyShiftsWrapperActivity.createShiftListIntent(this, false, intent.getStringExtra("KEY_LEGACY_SHIFT_LIST_LINK") ?: "")
                    }
                )
                finish()
            }
            // A subordinate shift URL opens that legacy shift directly; with no URL, the outcome
            // depends on whether a replacement start destination was passed.
            ViewingMode.SUBORDINATES -> {
                shiftUrl?.let { url ->
                    showFeedbackPopUpThenToggleLabsFeature {
                        startActivity(LegacyShiftsWrapperActivity.createShiftIntent(this, url))
                        finish()
                    }
                } ?: run {
                    if (replacementStartDestination == -1) {
                        // A confirmation is asked first; Cancel re-checks the toggle, and the
                        // listener then receives true, so it does nothing.
                        AlertDialog.Builder(this)
                            .setMessage(R.string.Are_you_sure_you_want_to_switch_back)
                            .setPositiveButton(R.string.Switch_back) { _, _ ->
                                showFeedbackPopUpThenToggleLabsFeature {
                                    startActivity(DashboardActivity.createIntent(this).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
                                }
                            }
                            .setNegativeButton(R.string.Cancel) { _, _ -> binding.journeySwitchBanner.journeyToggle.isChecked = true }
                            .show()
                    } else {
                        // A replacement start destination is only set by createPendingShiftsIntent, so
                        // the legacy pending shifts screen is opened instead.
                        showFeedbackPopUpThenToggleLabsFeature {
                            LegacyShiftsWrapperActivity.createPendingShiftsIntent(this)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .let { startActivity(it) }
                        }
                    }
                }
            }
            else -> run {}
        }
    }

    private fun navigateToLegacyRotas() {
        showFeedbackPopUpThenToggleLabsFeature {
            startActivity(
                LegacyShiftsWrapperActivity.createRotaIntent(this, false)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        }
    }

    /**
     * The labs request is made only after the popup's callback fires, and onComplete runs only on
     * that request's completion, so each legacy switch happens after both steps.
     */
    private fun showFeedbackPopUpThenToggleLabsFeature(onComplete: () -> Unit) {
        feedbackPopupController.showPopup {
            subscriptions.subscribeCompletable(
                labsFeature.create(enabled = true, experimentId = 111),
                onComplete
            )
        }
    }

    /**
     * Each factory goes through createIntent, so every intent carries KEY_NAV_GRAPH, and each adds
     * a "mode" extra that onCreate reads.
     */
    companion object IntentFactory {

        fun createRotaIntent(context: Context, viewingMode: ViewingMode) : Intent {
            return createIntent(context, R.navigation.nav_rotas)
                .putExtra("mode", viewingMode)
        }

        /**
         * shiftListUrl may be null, in which case the PERSONAL legacy list falls back to an empty
         * link.
         */
        fun createShiftListIntent(context: Context, viewingMode: ViewingMode, shiftListUrl: String?) : Intent {
            return createIntent(context, R.navigation.nav_shifts)
                .putExtra("mode", viewingMode)
                .putExtra("KEY_LEGACY_SHIFT_LIST_LINK", shiftListUrl)
        }

        /**
         * The shift URL makes onCreate open the slot detail straight away in SUBORDINATES mode.
         */
        fun subordinateShiftIntent(context: Context, shiftUrl: String): Intent = createIntent(context, R.navigation.nav_shifts)
            .putExtra("mode", ViewingMode.SUBORDINATES)
            .putExtra("KEY_SHIFT_URL", shiftUrl)

        /**
         * The rota URL makes onCreate open the rota detail with ViewingTense.CURRENT.
         */
        fun personalRotaIntent(context: Context, rotaUrl: String): Intent = createIntent(context, R.navigation.nav_rotas)
            .putExtra("mode", ViewingMode.PERSONAL)
            .putExtra("KEY_ROTA_URL", rotaUrl)

        fun personalShiftIntent(context: Context, shiftUrl: String): Intent = createIntent(context, R.navigation.nav_shifts)
            .putExtra("mode", ViewingMode.PERSONAL)
            .putExtra("KEY_SHIFT_URL", shiftUrl)

        /**
         * Pending shifts are shown in SUBORDINATES mode.
         */
        fun createPendingShiftsIntent(context: Context) : Intent {
            // In onCreate this replaces the graph's start with the pending shift list; on
            // toggle-off it sends the user to the legacy pending shifts screen.
            return createIntent(context, R.navigation.nav_shifts)
                .putExtra("mode", ViewingMode.SUBORDINATES)
                .putExtra("KEY_REPLACEMENT_START_DESTINATION", R.id.pendingShiftListFragment)
        }

        private fun createIntent(context: Context, navGraph: Int): Intent {
            return Intent(context, FragmentWrapperActivity::class.java)
                .putExtra("KEY_NAV_GRAPH", navGraph)
        }
    }
}
