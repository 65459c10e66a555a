/*
 * Shows one employee's absences for the selected leave period. On view creation it gives the
 * presenter the employee id and wires every card's click-through and reload. It then loads the
 * entitlements; once they arrive or come back empty, onEntitlementLoaded labels the period and
 * loads each absence card. The TOIL/overtime card loads at the same time as the entitlements
 * rather than after them. Every card loader reads the selected entitlement's dates from the
 * presenter, so a period change reloads the entitlements before the cards.
 */
package features.profile.ui.absence

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.databinding.AbsencesProfileBinding
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsTracker
import common.settings.AppPreferences
import common.ui.BaseFragment
import common.ui.FragmentSerializableDelegate
import core.resources.DateProvider
import cyrevel.com.cyrevel.R
import features.absence.common.domain.models.AbsenceType
import features.absence.journey.form.RequestFormActivity
import features.absence.journey.toil.ui.summary.OvertimeSummaryShellActivity
import features.absence.journey.toil.ui.summary.pages.Tab as OvertimeTab
import features.absence.lateness.ui.ListLatenessActivity
import features.absence.planned.ui.ListFurloughActivity
import features.absence.planned.ui.ListHolidayActivity
import features.absence.planned.ui.ListOtherAbsencesActivity
import features.absence.planned.ui.details.FurloughDetailsActivity
import features.absence.sickness.ui.ListSicknessActivity
import features.profile.ui.LeavePeriodBottomSheetDialog
import features.rotas.rotaplus.shareable.viewBindings
import javax.inject.Inject
import leaveperiods.LeavePeriod

/**
 * Absence tab of the profile: the leave period being shown, then one card per absence kind
 * (annual leave, other absences, sickness, lateness, furlough) and the TOIL/overtime totals, all
 * read through the ProfileAbsenceView for one employee.
 */
class ProfileAbsenceFragment : BaseFragment(R.layout.absences_profile) {

    private val binding by viewBindings(AbsencesProfileBinding::bind)

    /**
     * Read under the same key that newInstance writes.
     */
    private val employeeId: Int by FragmentSerializableDelegate(EXTRA_EMPLOYEE_ID)

    /**
     * The presenter holds the periods, the entitlement and every card's figures; this fragment
     * keeps no absence state of its own.
     */
    private lateinit var presenter: ProfileAbsenceView
    private lateinit var preferences: AppPreferences
    private lateinit var dateProvider: DateProvider

    /**
     * The list is rebuilt from the current binding on each read, so it always holds the live
     * layout's views.
     */
    private val animatedCards: List<AnimationSettable>
        get() = with(binding) {
            listOf(
                absenceItemView,
                otherItemView,
                sicknessItemView,
                latenessItemView,
                furloughItemView,
                toilOvertimeItemView
            )
        }

    @Inject
    fun inject(
        analyticsTracker: AnalyticsTracker,
        profileAbsenceView: ProfileAbsenceView,
        appPreferences: AppPreferences,
        dateProvider: DateProvider
    ) {
        // appAnalytics is inherited; while it is null, every logEvent call in this fragment is
        // skipped.
        appAnalytics = analyticsTracker
        presenter = profileAbsenceView
        preferences = appPreferences
        this.dateProvider = dateProvider
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter keys every query on the employee id it is given here.
        presenter.setYear(employeeId)

        // Listeners and reload callbacks are attached before any load starts, so a card that fails
        // can already be retried.
        setUpCards()
        // onEntitlementLoaded sets this action's visibility, showing it only when more than one
        // period exists.
        binding.absencesLeaveYear.changeAction.setOnClickListener { showPeriodPicker() }
        // Only the signed-in employee requests absences from their own profile.
        binding.fabButton.isVisible = isOwnProfile()
        binding.fabButton.setOnClickListener {
            appAnalytics?.logEvent(AnalyticsEvent.REQUEST_ABSENCE)
            startActivity(RequestFormActivity.createFixedIntent(requireContext()))
        }

        // The animation setting is applied whether the enabled check succeeds or fails, so the
        // cards always get the value from isAnimationEnabled.
        subscriptionHelper.subscribeSingle(
            presenter.observeEnabled(),
            onSuccess = { applyAnimationSetting() },
            onError = { applyAnimationSetting() }
        )
        loadAbsences()
    }

    /**
     * An id of -1 counts as the own profile, as does the signed-in user's id. This decides whether
     * the request button is shown and whether the overtime summary gets an employee id.
     */
    private fun isOwnProfile() = employeeId == -1 || employeeId == preferences.loggedInUserId

    private fun applyAnimationSetting() {
        val enabled = presenter.isAnimationEnabled()
        animatedCards.forEach { it.setAnimationEnabled(enabled) }
    }

    /**
     * Each card gets its header text and icon, and a click-through that logs an event and opens
     * that absence kind's list for this employee. Each also gets a reload that reruns only that
     * card's loader.
     */
    private fun setUpCards() = with(binding) {
        absenceItemView.showHeader(getString(R.string.Annual_Leave), R.string.fonticon_sun)
        absenceItemView.onClickThroughToAbsenceList = {
            openList(AnalyticsEvent.ANNUAL_LEAVE_ALL) {
                // The holiday year may be null when no entitlement is loaded; unlike the sickness
                // card, the list opens anyway.
                ListHolidayActivity.createIntent(
                    requireContext(),
                    employeeId = employeeId,
                    holidayYear = presenter.getEntitlementStartDate()
                )
            }
        }
        absenceItemView.reload = ::loadHolidays

        otherItemView.showHeader(getString(R.string.Other), R.string.fonticon_calendar_dates)
        otherItemView.onClickThroughToAbsenceList = {
            openList(AnalyticsEvent.OTHER_ALL) {
                ListOtherAbsencesActivity.createIntent(
                    requireContext(),
                    employeeId,
                    presenter.getEntitlementStartDate()
                )
            }
        }
        otherItemView.reload = ::loadOtherAbsences

        sicknessItemView.showHeader(getString(R.string.Sickness), R.string.fonticon_plaster)
        // The sickness list needs a start date. Without one, the click neither logs an event nor
        // opens anything.
        sicknessItemView.onClickThroughToAbsenceList = {
            presenter.getEntitlementStartDate()?.let { start ->
                openList(AnalyticsEvent.SICKNESS_ALL) {
                    ListSicknessActivity.createIntent(requireContext(), employeeId, start)
                }
            }
        }
        sicknessItemView.reload = ::loadSicknesses

        latenessItemView.showHeader(getString(R.string.Lateness), R.string.fonticon_clock)
        latenessItemView.onClickThroughToAbsenceList = {
            openList(AnalyticsEvent.LATENESS_ALL) {
                ListLatenessActivity.createIntent(
                    requireContext(),
                    employeeId,
                    presenter.getEntitlementStartDate()
                )
            }
        }
        latenessItemView.reload = ::loadLateness

        furloughItemView.showHeader(getString(R.string.Furlough), R.string.fonticon_calendar_blank)
        furloughItemView.onClickThroughToAbsenceList = {
            openList(AnalyticsEvent.FURLOUGH_ALL) {
                ListFurloughActivity.createIntent(
                    requireContext(),
                    employeeId,
                    presenter.getEntitlementStartDate()
                )
            }
        }
        // A furlough row opens that furlough; its id travels as the row's note.
        furloughItemView.absenceDetails = { _, id, _, _ ->
            id?.let {
                // A row with a null id opens nothing.
                startActivity(FurloughDetailsActivity.createIntent(requireContext(), employeeId, it))
            }
        }
        furloughItemView.reload = ::loadFurlough

        // The card's three figures open the same summary screen, each on a different tab: TOIL,
        // paid overtime and pending requests.
        toilOvertimeItemView.onToilClicked = { openOvertimeSummary(OvertimeTab.Toil) }
        toilOvertimeItemView.onOvertimeClicked = { openOvertimeSummary(OvertimeTab.Paid) }
        toilOvertimeItemView.onPendingOvertimeClicked = { openOvertimeSummary(OvertimeTab.Requests) }
        toilOvertimeItemView.reload = ::loadAllowance
    }

    /**
     * The intent is built only when the click happens, after the event is logged, so it reads the
     * presenter's dates at click time.
     */
    private fun openList(event: AnalyticsEvent, intent: () -> Intent) {
        appAnalytics?.logEvent(event)
        startActivity(intent())
    }

    /**
     * The own profile sends a null employee id. Any other profile sends its id as text, so 42
     * becomes "42".
     */
    private fun openOvertimeSummary(tab: OvertimeTab) {
        startActivity(
            OvertimeSummaryShellActivity.createIntent(
                requireContext(),
                employeeId.takeUnless { isOwnProfile() }?.toString(),
                tab
            )
        )
    }

    /**
     * Periods and the entitlement come first, since every card below is read for the selected
     * period.
     */
    private fun loadAbsences() {
        // Four cards show loading here. The furlough card sets its own loading state in
        // loadFurlough, and the TOIL card uses its own showLoading method.
        binding.absencesLeaveYear.leavePeriodValue.setText(R.string.loading)
        listOf(
            binding.absenceItemView,
            binding.otherItemView,
            binding.sicknessItemView,
            binding.latenessItemView
        ).forEach { it.showLoading = true }
        binding.toilOvertimeItemView.showLoading()

        // Both a loaded entitlement (onSuccess) and no entitlement (onComplete) go on to
        // onEntitlementLoaded. With no entitlement, the card loaders find no dates and show
        // errors, except furlough, which is hidden.
        subscriptionHelper.subscribeMaybe(
            presenter.loadHolidayEntitlements(),
            onSuccess = { onEntitlementLoaded() },
            onComplete = { onEntitlementLoaded() },
            onError = { error ->
                // An empty result also ends here, after onComplete has already run.
                if (error !is NoSuchElementException) showAllErrors()
            }
        )
        // The TOIL/overtime card does not wait for the entitlement. It starts at once with
        // whatever dates the presenter holds at this moment, which may be null.
        loadAllowance()
    }

    private fun onEntitlementLoaded() {
        binding.absencesLeaveYear.leavePeriodValue.text = presenter.getPeriodLabel()
        // With zero or one period there is nothing to switch to, so the change action is hidden.
        binding.absencesLeaveYear.changeAction.isVisible = presenter.getPeriods().size > 1
        // Each loader reads the entitlement the presenter has just stored, so these calls must
        // come after the load.
        loadHolidays()
        loadOtherAbsences()
        loadSicknesses()
        loadLateness()
        loadFurlough()
    }

    /**
     * Used when the entitlement load itself fails. The four dated cards show errors, the furlough
     * card is hidden rather than shown as failed, and the TOIL card keeps its own result.
     */
    private fun showAllErrors() {
        with(binding) {
            absenceItemView.showError()
            otherItemView.showError()
            sicknessItemView.showError()
            latenessItemView.showError()
            furloughCard.isVisible = false
        }
    }

    private fun loadHolidays() {
        val card = binding.absenceItemView
        // The planned absence query needs the end of the selected entitlement.
        if (presenter.getEntitlementEndDate() == null) {
            // Without an end date the card fails at once, and no request is made.
            card.showError()
            return
        }
        card.showLoading = true
        // getOrNull passes at most the first two items, with null where fewer arrived. The flag is
        // whether the approved count is above zero, so a count of 0 gives false.
        subscriptionHelper.subscribeSingle(
            presenter.loadPlannedAbsenceItems(),
            onSuccess = { items ->
                card.showLoading = false
                card.bindSummary(
                    AbsenceBalance(
                        R.string.fonticon_sun,
                        AbsenceType.Holiday(),
                        presenter.getActiveCount(),
                        presenter.getSelectedEntitlement(),
                        null,
                        items.getOrNull(0),
                        items.getOrNull(1),
                        presenter.getApprovedCountInRange(),
                        presenter.getApprovedCountInRange() > 0,
                        true,
                        employeeId
                    )
                )
                binding.reviewLayout.root.isVisible = presenter.hasApprovedAbsences()
            },
            onError = {
                card.showLoading = false
                card.showError()
            }
        )
    }

    private fun loadOtherAbsences() {
        val card = binding.otherItemView
        // The elvis return shows the card's error and leaves when no start date is loaded, so no
        // request is made.
        val start = presenter.getEntitlementStartDate() ?: return card.showError()
        card.showLoading = true
        // This query takes the employee id and start date directly, and a total duration fills the
        // balance instead of an entitlement. This loader and the holiday loader both set the
        // review banner from hasApprovedAbsences, so whichever finishes last decides it.
        subscriptionHelper.subscribeSingle(
            presenter.loadPlannedAbsences(employeeId, start),
            onSuccess = { items ->
                card.showLoading = false
                card.bindSummary(
                    AbsenceBalance(
                        R.string.fonticon_calendar_dates,
                        AbsenceType.OtherAbsence(),
                        presenter.getFilteredCount(),
                        null,
                        presenter.getTotalDuration(),
                        items.getOrNull(0),
                        items.getOrNull(1),
                        presenter.getApprovedPlannedCount(),
                        presenter.getApprovedPlannedCount() > 0,
                        true,
                        employeeId
                    )
                )
                binding.reviewLayout.root.isVisible = presenter.hasApprovedAbsences()
            },
            onError = {
                card.showLoading = false
                card.showError()
            }
        )
    }

    private fun loadSicknesses() {
        val card = binding.sicknessItemView
        val start = presenter.getEntitlementStartDate() ?: return card.showError()
        card.showLoading = true
        // Sickness always passes 0 and false as its approved count and flag.
        subscriptionHelper.subscribeSingle(
            presenter.loadSicknessItems(employeeId, start),
            onSuccess = { items ->
                card.showLoading = false
                card.bindSummary(
                    AbsenceBalance(
                        R.string.fonticon_plaster,
                        AbsenceType.Sickness(),
                        presenter.getSicknessCount(),
                        null,
                        presenter.getSicknessDuration(),
                        items.getOrNull(0),
                        items.getOrNull(1),
                        0,
                        false,
                        true,
                        employeeId
                    )
                )
            },
            onError = {
                card.showLoading = false
                card.showError()
            }
        )
    }

    private fun loadLateness() {
        val card = binding.latenessItemView
        val start = presenter.getEntitlementStartDate() ?: return card.showError()
        card.showLoading = true
        // Both the entitlement and the duration are null in this balance, so the card's total
        // comes only from the text argument after it.
        subscriptionHelper.subscribeSingle(
            presenter.loadLatenessItems(employeeId, start),
            onSuccess = { items ->
                card.showLoading = false
                card.bindSummary(
                    AbsenceBalance(
                        R.string.fonticon_clock,
                        AbsenceType.Lateness(),
                        presenter.getLatenessCount(),
                        null,
                        null,
                        items.getOrNull(0),
                        items.getOrNull(1),
                        0,
                        false,
                        true,
                        employeeId
                    ),
                    // Lateness is totalled in hours and minutes rather than as a duration.
                    presenter.getTotalHoursAndMinutes().formatLocalized(requireContext())
                )
            },
            onError = {
                card.showLoading = false
                card.showError()
            }
        )
    }

    /**
     * The furlough card is shown only while the period has furloughs.
     */
    private fun loadFurlough() {
        // Like the other cards, its rows shimmer only until the answer comes.
        val card = binding.furloughItemView
        card.showLoading = true
        // Without an end date the card is hidden instead of showing an error, unlike the other
        // cards, and no request is made.
        if (presenter.getEntitlementEndDate() == null) {
            card.showLoading = false
            binding.furloughCard.isVisible = false
            return
        }
        // A summary shows the card with it, while an empty result (onComplete) hides the card.
        subscriptionHelper.subscribeMaybe(
            presenter.loadFurloughSummary(),
            onSuccess = { summary ->
                card.showLoading = false
                binding.furloughCard.isVisible = true
                binding.furloughItemView.bindSummary(summary)
            },
            onComplete = {
                card.showLoading = false
                binding.furloughCard.isVisible = false
            },
            onError = { error ->
                card.showLoading = false
                // An empty result also ends here, after onComplete has already run.
                if (error !is NoSuchElementException) {
                    // A real failure makes the card visible with its error, even though an empty
                    // period would have hidden it.
                    binding.furloughCard.isVisible = true
                    binding.furloughItemView.showError()
                }
            }
        )
    }

    private fun loadAllowance() {
        val card = binding.toilOvertimeItemView
        // This is also the card's reload, so each retry shows loading again and reads the
        // presenter's current entitlement dates.
        card.showLoading()
        // showSummary takes the fields in a different order from AbsenceAllowance's constructor,
        // with the detail and title counts last.
        subscriptionHelper.subscribeSingle(
            presenter.loadAllowance(
                employeeId,
                presenter.getEntitlementStartDate(),
                presenter.getEntitlementEndDate()
            ),
            onSuccess = { allowance ->
                card.showSummary(
                    allowance.availableToTake,
                    allowance.pendingPayment,
                    allowance.pendingClaims,
                    allowance.detailCount,
                    allowance.titleCount
                )
            },
            onError = { card.showError() }
        )
    }

    /**
     * Without a selected period, the entitlement's own dates (or the current calendar year) mark
     * the current one in the list.
     */
    private fun showPeriodPicker() {
        val periods = presenter.getPeriods()
        // With no periods the picker does not open. This also keeps periods.first() in
        // currentPeriod from failing on an empty list.
        if (periods.isEmpty()) return
        // A period picked earlier wins; otherwise currentPeriod chooses which one to mark.
        val current = presenter.getSelectedPeriod() ?: currentPeriod(periods)
        LeavePeriodBottomSheetDialog(requireContext()).display(current, periods) { period ->
            appAnalytics?.logEvent(AnalyticsEvent.CHANGE_PERIOD)
            // The choice is stored before the entitlements reload, so the reload and every card
            // loader after it use the new period.
            presenter.setSelectedPeriod(period)
            subscriptionHelper.subscribeMaybe(
                presenter.reloadEntitlements(),
                onSuccess = { onEntitlementLoaded() },
                onComplete = { onEntitlementLoaded() },
                onError = { error -> if (error !is NoSuchElementException) showAllErrors() }
            )
        }
    }

    private fun currentPeriod(periods: List<LeavePeriod>): LeavePeriod {
        val start = presenter.getEntitlementStartDate()
        val end = presenter.getEntitlementEndDate()
        val today = dateProvider.today
        // The rules are tried in order: the period matching the loaded entitlement's start and
        // end, then the first period containing today, then the first in the list. Both ends count
        // as inside, so if nothing matches the entitlement and today is a period's last day, that
        // period is chosen.
        return periods.firstOrNull { it.startDate == start && it.endDate == end }
            ?: periods.firstOrNull { !today.isBefore(it.startDate) && !today.isAfter(it.endDate) }
            ?: periods.first()
    }

    companion object {
        /**
         * newInstance and the employeeId delegate both use this key, so they stay in step only
         * while they share it.
         */
        private const val EXTRA_EMPLOYEE_ID = "EXTRA_EMPLOYEE_ID"

        /**
         * The id is stored as a Serializable so FragmentSerializableDelegate can read it back as an
         * Int.
         */
        fun newInstance(employeeId: Int): ProfileAbsenceFragment {
            return ProfileAbsenceFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_EMPLOYEE_ID, employeeId)
                }
            }
        }
    }
}
