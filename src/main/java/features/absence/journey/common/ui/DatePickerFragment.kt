package features.absence.journey.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.rx.SchedulerHooks
import common.ui.BaseFragment
import common.ui.ViewAnimator
import common.ui.widgets.datePicker.DatesChangedListener
import app.databinding.DateRangePickerBinding
import features.absence.common.domain.models.LocalDateRange
import features.rotas.rotaplus.shareable.viewBindings
import app.absence.form.AbsenceForm
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.util3.LocalDateFormats.formatDateTitle

/**
 * Wraps a date-range picker and keeps the host form's date range in step with the selection.
 * onResume registers the fragment as the picker's listener and preselects the host's stored range.
 * onViewCreated subscribes to the picker's range stream, debounced on a named scheduler, and
 * writes each settled range to the host. Each direct date change updates the start and end labels,
 * hiding them for a single day and showing them for a range.
 */
class DatePickerFragment : BaseFragment(R.layout.fragment_date_picker), DatesChangedListener {

    /**
     * Range selections arriving within this window collapse into the last one before reaching the
     * host.
     */
    private val debounceMillis = 500L

    override val analyticsScreen: AnalyticsScreen
        get() = AnalyticsScreen.CHOOSE_DAYS

    private val binding by viewBindings(DateRangePickerBinding::bind)

    /**
     * Looked up on every access. It throws IllegalArgumentException if the activity is not an
     * AbsenceForm.
     */
    private val hostActivity: AbsenceForm
        get() {
            val host = activity as? AbsenceForm
            if (host == null) {
                throw IllegalArgumentException("Host activity must implement BaseRequestJourneyHost interface")
            } else {
                return host
            }
        }

    private fun applyOneDayStyle() {
        ViewAnimator.startFadeOut(
            binding.startDate,
            binding.endDate,
            binding.labelContainer,
            resources
        )
    }

    private fun applyRangeStyle() {
        ViewAnimator.startFadeIn(
            binding.startDate,
            binding.endDate,
            binding.labelContainer,
            resources
        )
    }

    override fun onDatesChanged(startDate: LocalDate, endDate: LocalDate) {
        // While the form is invalid, the range is written at once instead of waiting for the
        // debounced stream below.
        if (!hostActivity.isValid()) {
            hostActivity.dateRange = LocalDateRange.of(startDate, endDate)
        }

        binding.startDate.text = startDate.formatDateTitle()

        if (endDate != null) {
            binding.endDate.text = endDate.formatDateTitle()
        }

        // Equal start and end dates count as one day, so the separate start/end labels fade out;
        // any other pair fades them in.
        if (startDate == endDate) {
            applyOneDayStyle()
        } else {
            applyRangeStyle()
        }
    }

    /**
     * Method injection that supplies the analytics tracker to the base fragment's appAnalytics.
     */
    @Inject
    fun inject(
        analytics: AnalyticsTracker
    ) {
        appAnalytics = analytics
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_date_picker, container, false)
    }

    override fun onResume() {
        super.onResume()
        val datePicker = binding.datePicker
        // The listener is re-registered on each resume before preselecting, so the selection below
        // also refreshes the labels.
        datePicker.datesChangedListener = this
        val dateRange = hostActivity.dateRange
        if (dateRange != null) {
            datePicker.selectDateRange(dateRange.startDate, dateRange.endDate)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscriptionHelper.subscribeObservable(
            binding.datePicker.dateRangeSelected.debounce(
                debounceMillis,
                TimeUnit.MILLISECONDS,
                SchedulerHooks.namedScheduler("click_debounce")
            ),
            { dateRange ->
                hostActivity.dateRange = dateRange
            }
        )
    }
}
