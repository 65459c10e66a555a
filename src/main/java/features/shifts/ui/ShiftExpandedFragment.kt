/*
 * Shows one day's shifts as an expandable list. On view creation it reads the ShiftDayObject that
 * newInstance stored under a fixed key and turns each expanded shift into a Header with one
 * Profile per participant. It then passes those headers to ShiftExpandableAdapter, or shows a
 * zero-state view when there are none. Tapping a profile logs an analytics event and opens that
 * employee's shifts in another activity.
 */
package features.shifts.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.LocalDateFormats.formatDateRangeOrOngoing
import app.util3.mapLeaveTypeLabel
import cyrevel.com.cyrevel.R
import cyrevel.com.cyrevel.databinding.FragmentShiftExpandedBinding
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsTracker
import common.formatExtensions.create
import common.formatExtensions.formatAbbreviated
import common.formatExtensions.formatHoursAndMinutes
import common.formatExtensions.formatShiftWithBreak
import common.formatExtensions.isEmpty
import common.ui.BaseFragment
import common.ui.ZeroStateView
import features.rotas.legacy.LegacyShiftsWrapperActivity
import features.rotas.rotaplus.shareable.viewBindings
import features.shifts.domain.ShiftDayObject
import javax.inject.Inject

class ShiftExpandedFragment : BaseFragment(R.layout.fragment_shift_expanded) {

    private val binding by viewBindings { FragmentShiftExpandedBinding.bind(it) }

    /**
     * Produces one Header per shiftsExpanded entry, in the same order; requireContext throws if
     * the fragment is not attached, so this runs only from onViewCreated.
     */
    private fun buildHeaders(shiftDayObject: ShiftDayObject): List<ShiftExpandableListItem.Header> {
        // Per participant: hasConflict is true only when conflictsMap holds true for the userId,
        // so a missing entry counts as no conflict. shiftStatus falls back to the shift's own
        // status, and canClick needs a non-null shiftLink. absenceType is empty when there is no
        // context, and dates is empty when there is no conflict.
        return shiftDayObject
            .shiftsExpanded
            .map { shiftExpanded ->
                ShiftExpandableListItem.Header(
                    duration = create(shiftExpanded.durationHours, shiftExpanded.durationMinutes).formatHoursAndMinutes(
                        requireContext().resources
                    ),
                    startTime = shiftExpanded.startDateTimeOffset,
                    endTime = shiftExpanded.endDateTimeOffset,
                    shiftStart = shiftExpanded.startDateTimeOffset.toLocalDateTime(),
                    shiftEnd = shiftExpanded.endDateTimeOffset.toLocalDateTime(),
                    employeeCount = shiftExpanded.participants.size,
                    conflictCount = shiftExpanded.conflictCount,
                    profiles = shiftExpanded.participants.map { participant ->
                        ShiftExpandableListItem.Profile(
                            name = participant.name,
                            hasConflict = shiftExpanded.conflictsMap[participant.userId] == true,
                            imageUrl = participant.secureUrl,
                            isSelf = participant.isSelf,
                            shiftStatus = participant.statusOnShiftStatus?: shiftExpanded.shiftStatus,
                            canClick = participant.links?.shiftLink!=null,
                            absenceType = context?.let { it.mapLeaveTypeLabel(participant.shiftConflict?.absenceTypeLocalName.orEmpty())}.orEmpty(),
                            dates = participant.shiftConflict?.let { conflict ->
                                    formatDateRangeOrOngoing(conflict.start, conflict.end, requireContext()) } ?: "",
                            duration = when {
                                // A break is shown only when both durations are non-null and the
                                // break is not empty; e.g. a shift duration with a null break
                                // falls through to the next branch.
                                participant.shiftDuration != null && participant.breakDuration != null && !participant.breakDuration.isEmpty() ->
                                    participant.breakDuration.formatShiftWithBreak(participant.shiftDuration, requireContext())
                                // Otherwise the shift duration alone is shown abbreviated, and an
                                // empty string is used when it is missing or empty.
                                participant.shiftDuration != null && !participant.shiftDuration.isEmpty() ->
                                    participant.shiftDuration.formatAbbreviated(requireContext())
                                else -> ""
                            },
                            meta = participant,
                        )
                    },
                )
            }
    }

    private fun showShifts(data: List<ShiftExpandableListItem.Header>) {
        // The zero-state view is hidden first, so it is shown only when the list below turns out
        // to be empty.
        view?.findViewById<View>(R.id.zero_state_LL)?.visibility = View.GONE

        // With no headers the RecyclerView gets no adapter and only the zero state is visible.
        if (data.isEmpty()) {
            showZeroState()
        } else {
            with(binding.recyclerView) {
                setHasFixedSize(true)
                // Expansion changes are ignored here, and only profile taps have an effect.
                adapter = ShiftExpandableAdapter(
                    data,
                    onExpandToggled = {  }
                ) { profileClicked ->
                    appAnalytics?.logEvent(AnalyticsEvent.SELECT_EMPLOYEE)
                    // A tap after the fragment has lost its context starts nothing.
                    this@ShiftExpandedFragment.context?.let {
                        // The participant stored in meta is what the employee shifts intent is
                        // built from.
                        it.startActivity(LegacyShiftsWrapperActivity.createEmployeeShiftsIntent(it, profileClicked.meta))
                    }
                }
            }
        }
    }

    private fun showZeroState() {
        // Uses the same id as the hide step in showShifts, here typed as ZeroStateView so it can
        // be set up for shifts.
        view?.findViewById<ZeroStateView>(R.id.zero_state_LL)?.apply {
            visibility = View.VISIBLE
            setupForType(ZeroStateView.Type.SHIFTS)
        }
    }

    /**
     * Method injection: the injector calls this with the tracker, and until then the click
     * handler's safe call skips logging.
     */
    @Inject
    fun inject(analytics: AnalyticsTracker) {
        appAnalytics = analytics
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set before showShifts attaches an adapter.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Without arguments nothing is built and neither the list nor the zero state is shown.
        arguments?.let {
            // The cast throws if the key is missing or holds another type, so the fragment must be
            // created through newInstance.
            val shiftDay = (it.getSerializable(SHIFT_DAY_OFFSETS) as ShiftDayObject)
            val shiftsComposed = buildHeaders(shiftDay)
            showShifts(shiftsComposed)
        }
    }

    companion object {
        /**
         * The same key is used for writing in newInstance and for reading in onViewCreated.
         */
        private const val SHIFT_DAY_OFFSETS = "shift_day"

        fun newInstance(shiftDay: ShiftDayObject) =
            ShiftExpandedFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(SHIFT_DAY_OFFSETS, shiftDay)
                }
            }
    }
}
