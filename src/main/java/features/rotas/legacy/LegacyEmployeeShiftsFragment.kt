/*
 * Shows one employee's shifts in three collapsible sections under a profile summary header. On
 * view creation the employee id comes from the trailing digits of the "employee_url" argument, or
 * from the logged-in user when that argument is absent or empty. Each resume refreshes the store,
 * shows a progress dialog and loads the profile. Only after the profile loads does it bind the
 * header and subscribe to rota emissions, which rebuild the sections and dismiss the dialog.
 * Subscriptions are disposed in onStop, so every resume subscribes again; a profile failure hides
 * the summary, titles the toolbar from "employee_name" and shows an error dialog that pops back.
 */
package features.rotas.legacy

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.settings.AppPreferences
import common.ui.AppNavigator
import common.ui.BaseFragment
import common.ui.GeneralErrorDialogFactory
import common.ui.widgets.ProgressDialogFactory
import app.databinding.FragmentLegacyEmployeeShiftsBinding
import features.profile.domain.models.Profile
import features.rotas.rotaplus.shareable.viewBindings
import features.shifts.domain.Shift
import features.shifts.domain.ShiftStatus
import features.shifts.domain.ShiftsCollection
import features.shifts.ui.FilterStates
import features.shifts.ui.RotaListStore
import features.shifts.ui.ShiftRotaAdapter
import features.shifts.ui.ShiftsRotaView
import app.util3.ImageLoader
import java.util.regex.Pattern
import javax.inject.Inject
import features.profile.utils.ProfileHelper

class LegacyEmployeeShiftsFragment : BaseFragment(R.layout.fragment_legacy_employee_shifts) {

    private val binding by viewBindings(FragmentLegacyEmployeeShiftsBinding::bind)
    
    /**
     * These lateinit fields are set by injectDependencies and onViewCreated, and both must run
     * before onResume reads them.
     */
    private lateinit var settings: AppPreferences
    private lateinit var shiftsViewModel: RotaListStore
    private lateinit var progressDialog: ProgressDialog

    /**
     * One pool is passed to all three section views, so row views recycled in one section can be
     * reused by another.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    private val employeeUrlArgument: String?
        get() = arguments?.getString("employee_url")
    
    /**
     * Throws IllegalStateException when the argument is missing; it is read only once the profile
     * has loaded.
     */
    private val shiftListUrl: String
        get() = arguments?.getString("shift_list_url") ?: error("No shift list url provided")
    
    private val isFilteredToPending: Boolean
        get() = arguments?.getBoolean("is_filtered_to_pending") ?: false
    
    private val employeeName: String
        get() = arguments?.getString("employee_name") ?: ""

    /**
     * Set once in onViewCreated; holds either the logged-in user id or the trailing digits of the
     * URL, or "-1" when the URL has none, and is later parsed with toInt.
     */
    private lateinit var employeeId: String

    @Inject
    fun injectDependencies(
        shiftsViewModel: RotaListStore,
        analyticsTracker: AnalyticsTracker,
        appPreferences: AppPreferences,
    ) {
        this.shiftsViewModel = shiftsViewModel
        // appAnalytics is inherited from BaseFragment and is read as nullable in expandShift.
        appAnalytics = analyticsTracker
        settings = appPreferences
    }

    private fun getShiftsForUser() {
        val isFilteredToCurrent = !isFilteredToPending
        
        // When pending is requested the states are (false, true, false); otherwise all three are
        // true.
        val filterStates = FilterStates(isFilteredToCurrent, true, isFilteredToCurrent)
        shiftsViewModel.updateRota(shiftListUrl, employeeId.toInt(), filterStates)

        with(binding.filterView) {
            setUp(toFlagList(filterStates))
            // Filter changes only reconfigure the store; the new lists arrive through the rotas
            // subscription below.
            onFilterChanged = { _, _, filters -> shiftsViewModel.setRotaListener(filters) }
        }
        
        // Sections arrive as (coming, current, past) and are reordered to (current, coming, past)
        // for setupSections; both branches dismiss the dialog shown in fetchShifts.
        subscriptionHelper.subscribeObservable(
            shiftsViewModel.rotas,
            onSuccess = { (sections, shiftsCollection) ->
                val (commingShifts, currentShifts, pastShifts) = sections

                progressDialog.dismiss()
                setupSections(currentShifts, commingShifts, pastShifts, shiftsCollection)
            },
            onError = {
                progressDialog.dismiss()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressDialog = ProgressDialogFactory.createProgressDialog(
            context = requireContext(),
            message = getString(R.string.Loading_shifts)
        )

        with(binding) {
            toolbar.setLeftButtonOnClick { findNavController().popBackStack() }
        }

        // Resolved before onResume runs, so fetchShifts and getShiftsForUser always find
        // employeeId set.
        employeeId = resolveEmployeeId()
    }

    /**
     * For example, ".../employees/42" gives "42", and a URL ending in a letter gives "-1".
     */
    private fun resolveEmployeeId(): String =
        if (employeeUrlArgument.isNullOrEmpty()) {
            settings.loggedInUserId.toString()
        } else {
            extractTrailingId(employeeUrlArgument.orEmpty()).toString()
        }

    override fun onResume() {
        super.onResume()

        shiftsViewModel.refresh()

        fetchShifts()
    }

    override fun onStop() {
        super.onStop()
        // Dropping every subscription here is why onResume calls fetchShifts and subscribes again.
        subscriptionHelper.dispose()
    }

    override val analyticsScreen = AnalyticsScreen.USER_SHIFTS

    private fun fetchShifts() {
        // Stays visible until the profile fails or the rota subscription emits or errors.
        progressDialog.show()
        val employeeId = employeeId.toInt()

        subscriptionHelper.subscribeSingle(
            o = shiftsViewModel.getProfile(employeeId),
            onSuccess = { profile ->
                bindProfile(profile)
                getShiftsForUser()
                binding.filterView.visibility = if (ProfileHelper.hasLeaveEntitlement(profile)) View.VISIBLE else View.GONE
            },
            onError = { throwable ->
                progressDialog.dismiss()
                binding.employeeSummaryBar.visibility = View.GONE
                applyEmployeeTitle()
                GeneralErrorDialogFactory.showDialog(
                    context = requireContext(),
                    e = throwable,
                    onPositive = { findNavController().popBackStack() }
                )
            }
        )
    }

    private fun bindProfile(profile: Profile) {
        with(binding) {
            ImageLoader.loadImage(avatarPhoto, profile.profileImageUrl)

            toolbar.setTitle(getString(
                R.string.title_shifts_to_format,
                profile.personalDetails.personalInfo.name.first
            ))
            employeeNameValue.text = profile.personalDetails.personalInfo.name.fullName
            jobTitleValue.text = profile.terms.role.jobTitle

            // On the user's own profile both contact icons stay hidden and get no click listeners.
            if (profile.employeeId == settings.loggedInUserId) {
                emailIcon.visibility = View.GONE
                phoneIcon.visibility = View.GONE
            } else {
                emailIcon.setOnClickListener { onEmailClicked(profile) }
                phoneIcon.setOnClickListener { onPhoneClicked(profile) }
                // Each icon's visibility is keyed to the field its click handler uses: the email
                // icon opens an email, the phone icon a contact with the phone number.
                emailIcon.visibility = if (profile.emailAddress.isNotEmpty()) View.VISIBLE else View.GONE
                phoneIcon.visibility = if (profile.phoneNumber.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    private fun onEmailClicked(profile: Profile) {
        startActivity(
            AppNavigator.emailIntent(profile.emailAddress)
        )
    }

    private fun onPhoneClicked(profile: Profile) {
        startActivity(
            AppNavigator.contactIntent("", "", profile.phoneNumber)
        )
    }

    /**
     * A new adapter is built on each call; toRotaItems runs twice, once for the adapter and once
     * for bind. The header shows the filtered count against the unfiltered total, and it flags
     * open shifts when any shift is not ASSIGNED.
     */
    private fun setupSection(view: ShiftsRotaView, shifts: List<Shift>, @StringRes titleRes: Int, isExpanded: Boolean, totalShiftsCount: Int) {
        val adapter = ShiftRotaAdapter(::expandShift)
        adapter.submitList(shiftsViewModel.toRotaItems(shifts))

        val filteredShiftsCount = shifts.size
        val title = getString(titleRes)
        val hasOpenShifts = shifts.any { it.status != ShiftStatus.ASSIGNED }
        val headerState = ShiftsRotaView.Companion.HeaderState(filteredShiftsCount, totalShiftsCount, title, isExpanded, hasOpenShifts)

        view.bind(headerState, adapter, shiftsViewModel.toRotaItems(shifts), recycledViewPool)
    }

    private fun setupSections(
        currentShifts: List<Shift>,
        commingShifts: List<Shift>,
        pastShifts: List<Shift>,
        shiftsCollection: ShiftsCollection
    ) {
        with(shiftsCollection) {
            // Only the next-28-days section starts expanded. The totals come from the collection,
            // and "this." is needed because the parameters shadow its currentShifts and
            // pastShifts.
            setupSection(binding.futureShifts, commingShifts, R.string.further_ahead, false, futureShifts.size)
            setupSection(binding.currentShifts, currentShifts, R.string.next_28_days, true, this.currentShifts.size)
            setupSection(binding.pastShifts, pastShifts, R.string.older, false, this.pastShifts.size)
        }
    }

    private fun applyEmployeeTitle() {
        // Fallback title when the profile cannot load; an empty name is used when the argument is
        // missing.
        binding.toolbar.setTitle(getString(R.string.title_shifts_to_format, employeeName))
    }

    private fun expandShift(shiftId: String) {
        // The event is skipped when the tracker is null, but navigation still happens.
        appAnalytics?.logEvent(AnalyticsEvent.OPEN_SHIFT)
        findNavController().navigate(LegacyShiftDetailDirections.toShiftDetail(shiftId))
    }

    private fun extractTrailingId(input: String): Int {
        val pattern = Pattern.compile("\\d+$") // Matches digits at the end of the string
        val matcher = pattern.matcher(input)
        // The "$" anchor means "abc12" yields 12 while "12abc" yields -1; the pattern is compiled
        // again on each call.
        return if (matcher.find()) {
            (matcher.group(0) ?: "-1").toInt()
        } else {
            -1
        }
    }
}
