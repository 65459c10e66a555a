/*
 * Hosts one of the legacy navigation graphs inside a NavHostFragment, configured entirely by
 * intent extras. The companion Navigator builds the intents: each sets "nav_graph" plus extras
 * that onCreate hands to setGraph as the graph's arguments. onCreate can also replace the start
 * destination, or push a shift detail screen when a shift link is given. A banner lets the user
 * switch to the new views. The graph and start destination saved in onCreate then decide which new
 * screen to open. That screen is started only after the router's completable completes, and then
 * this activity finishes.
 */
package features.rotas.legacy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import cyrevel.com.cyrevel.R
import app.databinding.LegacyShiftsWrapperBinding
import common.ui.BaseScreenActivity
import common.ui.fadeOut
import features.brightlabs.LabsVmoFactory
import features.dashboard.ui.DashboardActivity
import features.rotas.rotaplus.FragmentWrapperActivity
import features.rotas.rotaplus.ViewingMode
import features.shifts.domain.Shift
import javax.inject.Inject
import app.util3.NavigationHelper

class LegacyShiftsWrapperActivity : BaseScreenActivity() {

    /**
     * Set through injectRouter; only used when the new-views toggle is switched on.
     */
    private lateinit var newViewsRouter: LabsVmoFactory

    lateinit var binding: LegacyShiftsWrapperBinding

    /**
     * -1 marks "not supplied"; both fields are filled in onCreate and read later by
     * navigateToNewViews.
     */
    private var navGraphId = -1
    private var startDestinationId = -1

    companion object Navigator {
        private fun buildBaseIntent(context: Context) =
            Intent(context, LegacyShiftsWrapperActivity::class.java)

        /**
         * Because onCreate passes intent.extras to setGraph, these extra keys double as
         * destination arguments in the graph.
         */
        fun createShiftListIntent(context: Context, isFilteredToPending: Boolean, shiftListUrl: String?) =
            buildBaseIntent(context)
                .putExtra("nav_graph", R.navigation.nav_legacy_employee_shifts)
                .putExtra("is_filtered_to_pending", isFilteredToPending)
                .putExtra("shift_list_url", shiftListUrl)

        /**
         * Same extras as createShiftListIntent, plus coming_from_dashboard set to true.
         */
        fun createDashboardShiftListIntent(context: Context, isFilteredToPending: Boolean, shiftListUrl: String?) =
            buildBaseIntent(context)
                .putExtra("coming_from_dashboard", true)
                .putExtra("nav_graph", R.navigation.nav_legacy_employee_shifts)
                .putExtra("is_filtered_to_pending", isFilteredToPending)
                .putExtra("shift_list_url", shiftListUrl)

        /**
         * replace_start_destination is read in onCreate to replace the graph's start destination
         * with the pending shifts screen.
         */
        fun createPendingShiftsIntent(context: Context) =
            buildBaseIntent(context)
                .putExtra("nav_graph", R.navigation.nav_legacy_employee_shifts)
                .putExtra("replace_start_destination", R.id.legacy_pending_shifts_fragment)

        fun createRotaIntent(context: Context, comingFromDashboard: Boolean) =
            buildBaseIntent(context)
                .putExtra("nav_graph", R.navigation.nav_legacy_rotas)
                .putExtra("coming_from_dashboard", comingFromDashboard)

        fun createShiftIntent(context: Context, shiftLink: String) =
            buildBaseIntent(context)
                .putExtra("nav_graph", R.navigation.nav_legacy_employee_shifts)
                .putExtra("shift_link", shiftLink)

        /**
         * Maps the participant's linkHref to employee_url, linkTarget to shift_list_url and name
         * to employee_name.
         */
        fun createEmployeeShiftsIntent(
            context: Context,
            shiftParticipantLinks: Shift.Participant
        ): Intent =
            buildBaseIntent(context)
                .putExtra("nav_graph", R.navigation.nav_legacy_employee_shifts)
                .putExtra("employee_url", shiftParticipantLinks.linkHref)
                .putExtra("shift_list_url", shiftParticipantLinks.linkTarget)
                .putExtra("employee_name", shiftParticipantLinks.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LegacyShiftsWrapperBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        navGraphId = intent.getIntExtra("nav_graph", -1)
        startDestinationId = intent.getIntExtra("replace_start_destination", -1)
        val shiftLink = intent.getStringExtra("shift_link")

        // The cast expects the layout to contain a NavHostFragment tagged "host".
        val navHost =
            supportFragmentManager.findFragmentByTag("host") as NavHostFragment
        val navController = navHost.navController
        navController.setGraph(navGraphId, intent.extras)

        // Swap the graph's start destination for the requested one
        if (startDestinationId != -1) {
            // Popping the original start destination inclusively keeps it out of the back stack,
            // so back from the replacement leaves the graph.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(navController.graph.startDestination, true)
                .build()
            navController.navigate(startDestinationId, null, navOptions)
        }

        // Runs after any start-destination swap, so the detail screen sits on top of whichever
        // start screen is in place.
        if (shiftLink != null) {
            navController.run {
                val navDirections =
                    LegacyShiftDetailDirections.toShiftDetail(shiftLink)
                NavigationHelper.navigateIfNotCurrent(this, navDirections)
            }
        }

        with(binding.journeySwitchBanner) {
            titleView.text = getString(R.string.New_shift_and_rota_views)
            messageView.text = getString(R.string.Check_out_our_updated_view)
            closeButton.setOnClickListener(::dismissBanner)
            journeyToggle.setOnCheckedChangeListener(::onNewViewsToggled)
        }
    }

    private fun navigateToNewViews() {
        // Employee-shift graph with the pending start opens the new pending shifts screen. Any
        // other start in that graph opens the personal shift list with the same shift_list_url.
        // Every other graph, such as rotas, opens the dashboard. Each flags assignment replaces
        // the intent's existing flags.
        val newIntent = if (navGraphId == R.navigation.nav_legacy_employee_shifts) {
            if (startDestinationId == R.id.legacy_pending_shifts_fragment) {
                FragmentWrapperActivity.createPendingShiftsIntent(this).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            } else {
                FragmentWrapperActivity.createShiftListIntent(
                    this, ViewingMode.PERSONAL,
                    intent.getStringExtra("shift_list_url")
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }
        } else {
            DashboardActivity.createIntent(this).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        }
        // shift_list_url was read from the old intent before this replacement. onComplete later
        // reads the replaced intent to start the new screen.
        intent = newIntent
        // The new screen starts and this activity finishes only when the router's completable
        // completes.
        subscriptions.subscribeCompletable(
            newViewsRouter.create(enabled = false, experimentId = 111),
            onComplete = {
            intent?.let(::startActivity)
            finish()
        })
    }

    private fun onNewViewsToggled(view: CompoundButton, newState: Boolean) {
        // Only switching the toggle on acts; switching it off does nothing.
        if (newState) {
            navigateToNewViews()
        }
    }

    private fun dismissBanner(view: View) {
        // Only hides the banner with a fade; the toggle's listener stays attached.
        binding.journeySwitchBanner.root.fadeOut()
    }

    @Inject
    fun injectRouter(newViewsRouter: LabsVmoFactory) {
        this.newViewsRouter = newViewsRouter
    }
}
