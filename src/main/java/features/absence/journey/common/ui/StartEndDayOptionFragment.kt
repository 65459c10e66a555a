/*
 * Lets the user choose day options for the start and end day of an absence, reading and writing
 * them through the host activity. onResume renders the dates, optional times and current options
 * from the host, while onViewCreated forwards the radio groups' selections to the host setters. A
 * range that starts and ends on the same date shows only the start section with no setup
 * restriction; a longer range gives the start and end groups the SecondHalfOnly and FirstHalfOnly
 * setups and shows the end section.
 */
package features.absence.journey.common.ui

import android.os.Bundle
import android.view.View
import app.util3.LocalDateFormats.formatDateTitle
import app.util3.LocalTimeFormats.formatTimeTitle
import cyrevel.com.cyrevel.R
import app.databinding.DayOptionsBinding2
import common.analytics.AnalyticsTracker
import common.formatExtensions.dayOptionText
import common.rx.SchedulerHooks
import common.ui.BaseFragment
import common.ui.setFormattedText
import common.ui.widgets.RadioGroupDayOption
import features.absence.common.domain.models.DayOption
import features.rotas.rotaplus.shareable.viewBindings
import java.time.LocalDate
import java.time.LocalTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StartEndDayOptionFragment : BaseFragment(R.layout.fragment_start_end_day_option) {

    private val binding by viewBindings { DayOptionsBinding2.bind(it) }
    /**
     * Resolved on every access, so it throws IllegalArgumentException when detached or when the
     * activity does not implement Host.
     */
    private val host get() = activity as? Host ?: throw IllegalArgumentException("Host activity must implement StartEndDayOptionFragment.Host interface")

    @Inject
    fun inject(analyticsTracker: AnalyticsTracker) {
        appAnalytics = analyticsTracker
    }

    interface Host {
        fun setStartDayOption(dayOption: DayOption)
        fun setEndDayOption(dayOption: DayOption)
        val startDayOption: DayOption
        val endDayOption: DayOption
        val startDate: LocalDate
        val endDate: LocalDate
        val startTime: LocalTime?
        val endTime: LocalTime?
    }

    override fun onResume() {
        super.onResume()
        binding.startDate.setFormattedText(R.string.Starts_x, host.startDate.formatDateTitle())
        host.startTime?.let {
            binding.startHour.text = it.formatTimeTitle()
        }
        // Checked after the time is written, so an OFF start replaces any time text with the OFF
        // label.
        if (host.startDayOption == DayOption.OFF)
            binding.startHour.text = DayOption.OFF.dayOptionText(requireContext(), true)

        // With equal dates the end section is hidden, so the end option and end time are neither
        // shown nor changed.
        if (host.startDate == host.endDate) {
            binding.dayOptionStart.dayOption = host.startDayOption
            binding.dayOptionStart.setUp = RadioGroupDayOption.Setup.None
            binding.endSection.visibility = View.GONE
        } else {
            binding.dayOptionStart.setUp = RadioGroupDayOption.Setup.SecondHalfOnly
            binding.dayOptionEnd.setUp = RadioGroupDayOption.Setup.FirstHalfOnly
            binding.dayOptionStart.dayOption = host.startDayOption
            binding.dayOptionEnd.dayOption = host.endDayOption
            binding.endDate.setFormattedText(R.string.Ends_x, host.endDate.formatDateTitle())
            host.endTime?.let {
                binding.endHour.text = it.formatTimeTitle()
            }
            // Same override for the end day: OFF replaces the end time text.
            if (host.endDayOption == DayOption.OFF)
                binding.endHour.text = DayOption.OFF.dayOptionText(requireContext(), true)
        }
    }

    /**
     * Selections closer together than 300 ms collapse into the last one, e.g. three taps 100 ms
     * apart give one setter call 300 ms after the final tap.
     */
    private val debounceMillis = 300L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribed once per view, unlike the rendering in onResume; the end group's subscription
        // exists even when its section is hidden.
        subscriptionHelper.subscribeObservable(
            binding.dayOptionStart.dayOptionSelected.debounce(debounceMillis, TimeUnit.MILLISECONDS, SchedulerHooks.namedScheduler("click_debounce")),
            { dayOption -> host.setStartDayOption(dayOption) }
        )
        subscriptionHelper.subscribeObservable(
            binding.dayOptionEnd.dayOptionSelected.debounce(debounceMillis, TimeUnit.MILLISECONDS, SchedulerHooks.namedScheduler("click_debounce")),
            { dayOption -> host.setEndDayOption(dayOption) }
        )
    }
}
