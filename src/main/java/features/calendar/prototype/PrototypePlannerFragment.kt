/*
 * Shows a planner whose bottom sheet lists items for a date range chosen on a date picker, and
 * opens a detail screen or a dialog for a tapped item. Date ranges flow through a BehaviorSubject,
 * which is throttled, stored in dateRange, and handed as an Observable to the view model. The view
 * model answers through LiveData that the fragment applies to the sheet. The sheet's state and the
 * all-day check box mirror each other: ticking it collapses the sheet, and collapsing the sheet
 * ticks it.
 */
package features.calendar.prototype

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import cyrevel.com.cyrevel.R
import app.databinding.PrototypePlannerFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.ui.BaseFragment
import common.ui.onNextLayout
import common.ui.widgets.AlertDialogFactory
import app.util3.LocalDateFormats.formatDateLabel
import app.util3.LocalDateFormats.formatDateTitle
import app.util3.LocalDateFormats.formatDateWithWeekday
import app.util3.isSingleDay
import features.absence.common.domain.models.AbsenceType
import features.absence.journey.form.RequestFormActivity
import features.absence.planned.ui.details.FurloughDetailsActivity
import features.absence.planned.ui.details.mandatory.MandatoryLeaveSummaryActivity
import features.calendar.domain.CalendarEvent
import features.calendar.domain.CalendarEvent.PublicEvent.Country
import features.calendar.ui.PlannerItemVmo as PlannerItem
import features.rotas.rotaplus.shareable.viewBindings
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import features.calendar.data.CalendarSummary

class PrototypePlannerFragment : BaseFragment(R.layout.fragment_prototype_planner) {

    private val viewModel by viewModels<PrototypePlannerViewModel> { requireViewModelFactory() }
    private val binding by viewBindings { view: View -> PrototypePlannerFragmentBinding.bindView(view) }

    /**
     * Last range that passed the throttle; it starts as today to today and is re-sent on every
     * resume.
     */
    private var dateRange = LocalDate.now() to LocalDate.now()
    /**
     * A BehaviorSubject replays its latest range to a new subscriber, so the view model gets a
     * range even if it subscribes after one was sent.
     */
    private val dateRangeSubject = BehaviorSubject.create<Pair<LocalDate, LocalDate>>()

    /**
     * Method injection stores the tracker in the base class's appAnalytics, which openEventDetails
     * reads with a null-safe call.
     */
    @Inject
    fun inject(analyticsTracker: AnalyticsTracker) {
        appAnalytics = analyticsTracker
    }

    override fun onResume() {
        super.onResume()
        // Re-sends the stored range on each resume, so the view model reloads for it after the
        // user comes back from a detail or request screen.
        dateRangeSubject.onNext(dateRange)
    }

    private fun observeViewModel() {
        viewModel.items.observe(viewLifecycleOwner) { applyItems(it) }
        viewModel.loading.observe(viewLifecycleOwner) { applyLoadingState(it) }
        viewModel.refreshing.observe(viewLifecycleOwner) { applyRefreshingState(it) }
        viewModel.toilEnabled.observe(viewLifecycleOwner) { applyToilEnabled(it) }
    }

    private fun applyItems(result: Pair<CalendarSummary, List<PlannerItem>>) {
        // Only the item list is shown; the CalendarSummary half of the pair is not used here.
        binding.plannerSheet.items = result.second
    }

    private fun applyLoadingState(loading: Boolean) {
        if (loading) {
            binding.plannerSheet.showProgress()
        } else {
            binding.plannerSheet.showList()
        }
    }

    private fun applyRefreshingState(loading: Boolean) {
        if (loading) {
            binding.plannerSheet.showProgress()
        } else {
            binding.plannerSheet.showList()
        }
    }

    private fun applyToilEnabled(toilEnabled: Boolean) {
        binding.plannerSheet.setToilEnabled(toilEnabled)
    }

    override val analyticsScreen = AnalyticsScreen.PLANNER

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before loadPlanner so the first loading and items values are
        // applied.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        observeViewModel()
        viewModel.loadPlanner()
        BottomSheetBehavior.from(binding.plannerSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = false
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // slideOffset runs from 0 when collapsed to 1 when expanded, so the divider
                    // fades out as the sheet collapses.
                    binding.dividerView.alpha = slideOffset
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Keeps the check box in step when the user drags the sheet instead of tapping
                    // the box.
                    binding.allDayCheckBox.isChecked = newState == BottomSheetBehavior.STATE_COLLAPSED
                }
            })
            binding.allDayCheckBox.setOnClickListener {
                val newState: Int
                if (binding.allDayCheckBox.isChecked) {
                    binding.allDayCheckBox.setText(R.string.fonticon_tick_circle)
                    newState = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    // On unticking, the picker's current range, if any, is pushed into the stream
                    // before the sheet expands again.
                    binding.datePicker.dateRange?.let { dateRangeSubject.onNext(it) }
                    binding.allDayCheckBox.setText(R.string.fonticon_calendar_dates)
                    newState = BottomSheetBehavior.STATE_EXPANDED
                }
                // Setting state also fires onStateChanged, which writes isChecked again with the
                // same value.
                state = newState
            }
            binding.dateLabel.setOnClickListener { activity?.finish() }
            binding.addButton.setOnClickListener {
                startActivity(RequestFormActivity.createFixedIntent(requireContext()))
            }
            binding.plannerSheet.onItemSelected = { item ->
                openEventDetails(item)
            }
            // The backdrop has no height until it is laid out, so the peek height is set on the
            // next layout pass.
            binding.backdrop.onNextLayout { setPeekHeight(binding.backdrop.height) }
        }
        // throttleLatest emits at most once per 300 ms and still delivers the last range of a
        // burst. The doOnNext step runs only once the view model subscribes to the stream.
        dateRangeSubject.throttleLatest(300, TimeUnit.MILLISECONDS)
            .doOnNext { range ->
                // Remember the latest range and refresh the title on the UI thread
                dateRange = range
                // The throttle emits on a scheduler thread, so the label update is posted to the
                // view's UI thread.
                view.post { updateDateRangeLabel(range) }
            }
            .also { viewModel.observeDateRanges(resources, it) }
    }

    private fun updateDateRangeLabel(dateRange: Pair<LocalDate, LocalDate>) {
        binding.titleSwitcher.setText(formatDateRange(dateRange))
    }

    private fun formatDateRange(dateRange: Pair<LocalDate, LocalDate>): String {
        // A one-day range shows a single date with its weekday, and a longer range shows the start
        // label, " - ", and the end title.
        return if (dateRange.isSingleDay()) {
            dateRange.first.formatDateWithWeekday()
        } else {
            val startDate = dateRange.first.formatDateLabel()
            val endDate = dateRange.second.formatDateTitle()
            "$startDate - $endDate"
        }
    }

    private fun openEventDetails(item: PlannerItem) {
        appAnalytics?.logEvent(AnalyticsEvent.SELECT_EMPLOYEE)
        // The first matching type wins. A null intent means nothing is started: public holidays
        // and religious dates show a dialog as a side effect, Protected does nothing, and
        // mandatory leave gives null when details may not be viewed.
        val intent: Intent? = when (item.type) {
            is AbsenceType.Lateness -> lateness(item)
            is AbsenceType.Sickness -> sickness(item)
            is AbsenceType.MandatoryLeave -> mandatoryLeave(item)
            is AbsenceType.Toil -> toil(item)
            // Public events open a dialog instead of another screen
            is AbsenceType.PublicHoliday,
            is AbsenceType.ReligiousDate -> null.also { publicHoliday(item) }
            is AbsenceType.Protected -> null
            is AbsenceType.Furlough -> furlough(item)
            else -> defaultUrl(item)
        }
        intent?.let { startActivity(it) }
    }

    private fun mandatoryLeave(item: PlannerItem) =
        (item.calendarEvent as CalendarEvent.MandatoryLeave).run {
            if (canViewAbsenceDetails) {
                MandatoryLeaveSummaryActivity.createIntent(
                    requireContext(),
                    this
                )
            } else {
                null
            }
        }

    private fun lateness(item: PlannerItem) =
        RequestFormActivity.createUrlIntent(
            requireContext(),
            item.type.href,
            item.type
        )

    private fun sickness(item: PlannerItem) =
        RequestFormActivity.createUrlIntent(
            requireContext(),
            item.type.href,
            item.type
        )

    private fun toil(item: PlannerItem) =
        (item.calendarEvent as CalendarEvent.Toil).let {
            RequestFormActivity.createUrlIntent(
                requireContext(),
                it.selfHref,
                it.type
            )
        }

    private fun furlough(item: PlannerItem) = FurloughDetailsActivity.createIntent(
        requireContext(),
        item.userId,
        item.absenceId
    )

    private fun defaultUrl(item: PlannerItem) =
        RequestFormActivity.createUrlIntent(
            requireContext(),
            item.selfHref,
            item.type
        )

    private fun publicHoliday(item: PlannerItem) = (item.calendarEvent as CalendarEvent.PublicEvent)
        .let { event -> showPublicHolidayDialog(event) }

    private fun showPublicHolidayDialog(event: CalendarEvent.PublicEvent) {
        fun isWithSpecificJurisdiction(country: Country) = country.jurisdictions.isNotEmpty()

        fun formatCountryJurisdictions(country: Country) =
            "${country.name}: ${country.jurisdictions.joinToString { it.name }}"

        // Countries with jurisdictions are listed one per block with their regions. The others are
        // joined on one comma-separated line. For example, A with X and Y, then B and C, gives "A:
        // X, Y", a blank line, then "B, C".
        val (withJurisdictions, withoutJurisdictions) = event.countries.partition(::isWithSpecificJurisdiction)

        val jurisdictions = withJurisdictions.joinToString(separator = "\n\n", transform = ::formatCountryJurisdictions)
        val countries = withoutJurisdictions.joinToString(transform = Country::name)

        // Empty parts are dropped so no leading or trailing blank lines appear when one group is
        // empty.
        val regionsDescription = listOf(jurisdictions, countries)
            .filter(String::isNotEmpty)
            .run { joinToString(separator = "\n\n") }

        val holidayView =
            layoutInflater.inflate(R.layout.dialog_public_holiday, null) as View

        holidayView.findViewById<TextView>(R.id.title).text = event.type
        holidayView.findViewById<TextView>(R.id.holiday_name).text = event.name
        holidayView.findViewById<TextView>(R.id.holiday_date).text = event.date.formatDateTitle()
        holidayView.findViewById<TextView>(R.id.holiday_regions).text = regionsDescription

        AlertDialogFactory.createAlertDialogBuilder(requireContext())
            .setView(holidayView)
            .setNegativeButton(R.string.OK, null)
            .create().apply {
                // The window exists only after create(), so the rounded background is applied
                // between create() and show().
                window?.setBackgroundDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.rounded_corners_white,
                        null
                    )
                )
            }.show()
    }
}
