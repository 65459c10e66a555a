/*
 * Shows the start and end times of an absence in two collapsible sections and reads and writes the
 * range through the host activity, which must implement StartEndTimeHost. onViewCreated sets the
 * section titles and subscribes to each picker's debounced selection stream, which reports the new
 * range through onTimeRangeChanged. onResume fills the dates, times and pickers from the host,
 * wires the toggles and applies each section's enabled flags. Picker changes write host.timeRange
 * at once, but the host callback fires only after the debounce.
 */
package features.absence.journey.common.ui

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.rx.SchedulerHooks
import common.ui.BaseFragment
import app.databinding.TimeRangePickerBinding
import features.absence.common.domain.models.LocalTimeRange
import features.rotas.rotaplus.shareable.viewBindings
import app.absence.form.AbsenceForm
import app.util3.LocalDateFormats.formatDateTitle
import app.util3.LocalTimeFormats.formatTimeDefault
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StartEndTimePickerFragment : BaseFragment(R.layout.fragment_start_end_time_picker) {

    /**
     * The fragment reads titles, enabled flags and the current date and time ranges from the host,
     * and writes timeRange back.
     */
    interface StartEndTimeHost : AbsenceForm {
        val isStartTimeEnabled: Boolean
        val isEndTimeEnabled: Boolean
        val startSectionTitle: String
        val endSectionTitle: String

        fun onTimeRangeChanged(value: LocalTimeRange)
    }

    private val binding by viewBindings { TimeRangePickerBinding.bind(it) }

    // region injects
    @Inject
    fun inject(analytics: AnalyticsTracker) {
        appAnalytics = analytics
    }
    // endregion

    // region state
    private var startExpanded = false
    /**
     * Together with startExpanded, this tracks which section is open; each click handler clears
     * the other flag, so at most one picker shows, and onDestroyView clears both so a new view
     * starts with both flags false.
     */
    private var endExpanded = false
    // endregion

    // region properties
    private val host
        get() = activity as? StartEndTimeHost
            ?: throw IllegalArgumentException("Host activity must implement StartEndTimePickerFragment.Host interface")
    /**
     * This is the quiet period for both picker streams: a run of timeSelected emissions less than
     * 500 ms apart gives a single onTimeRangeChanged call carrying the last value.
     */
    private val debounceMillis = 500L
    override val analyticsScreen = AnalyticsScreen.CHOOSE_TIMES
    // endregion

    private fun setSectionExpanded(
        expanded: Boolean,
        section: View,
        chevron: View
    ) {
        // This must run before the visibility change so the container animates the section opening
        // or collapsing.
        TransitionManager.beginDelayedTransition(binding.containerMain)
        chevron.animateChevron(expanded)
        section.isVisible = expanded
    }

    override fun onResume() {
        super.onResume()
        binding.run {
            // Values are read from the host again on every resume, so changes the host made while
            // this fragment was paused are shown.
            dateStart.text = host.dateRange?.startDate?.formatDateTitle() ?: "-1"
            timeStart.text = host.timeRange.start.formatTimeDefault()
            timeStartPicker.selectedLocalTime = host.timeRange.start
            // With the end section open, a tap here opens start and closes end; with start open, a
            // tap closes start and leaves end closed.
            containerStart.setOnClickListener {
                startExpanded = !startExpanded
                setSectionExpanded(startExpanded, timeStartPicker, chevronStart)

                // close end section if is expanded
                if (endExpanded) {
                    endExpanded = false
                    setSectionExpanded(endExpanded, timeEndPicker, chevronEnd)
                }
            }
            // Each change updates the label and host.timeRange and keeps the current end; the host
            // is told of it only through the debounced stream in onViewCreated.
            timeStartPicker.onSelectedLocalTimeValueChanged = {
                timeStart.text = it.formatTimeDefault()
                host.timeRange = LocalTimeRange(it, host.timeRange.end)
            }
            dateEnd.text = host.dateRange?.endDate?.formatDateTitle() ?: "-1"
            timeEnd.text = host.timeRange.end.formatTimeDefault()
            timeEndPicker.selectedLocalTime = host.timeRange.end
            containerEnd.setOnClickListener {
                endExpanded = !endExpanded
                setSectionExpanded(endExpanded, timeEndPicker, chevronEnd)

                // close start section if is expanded
                if (startExpanded) {
                    startExpanded = false
                    setSectionExpanded(startExpanded, timeStartPicker, chevronStart)
                }
            }
            timeEndPicker.onSelectedLocalTimeValueChanged = {
                timeEnd.text = it.formatTimeDefault()
                host.timeRange = LocalTimeRange(host.timeRange.start, it)
            }
            // A disabled container gets no click, so its section cannot be toggled open; the
            // title, date, time and chevron are disabled with it.
            val isStartEnabled = host.isStartTimeEnabled
            containerStart.isEnabled = isStartEnabled
            titleStart.isEnabled = isStartEnabled
            dateStart.isEnabled = isStartEnabled
            timeStart.isEnabled = isStartEnabled
            chevronStart.isEnabled = isStartEnabled
            val isEndEnabled = host.isEndTimeEnabled
            containerEnd.isEnabled = isEndEnabled
            titleEnd.isEnabled = isEndEnabled
            dateEnd.isEnabled = isEndEnabled
            timeEnd.isEnabled = isEndEnabled
            chevronEnd.isEnabled = isEndEnabled
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            titleStart.text = host.startSectionTitle
            titleEnd.text = host.endSectionTitle
            // The end is read from the host when the debounced value arrives, so it includes end
            // changes made during the wait.
            subscriptionHelper.subscribeObservable(
                timeStartPicker.timeSelected
                    .debounce(debounceMillis, TimeUnit.MILLISECONDS, SchedulerHooks.namedScheduler("click_debounce")),
                { host.onTimeRangeChanged(LocalTimeRange(it, host.timeRange.end)) }
            )
            subscriptionHelper.subscribeObservable(
                timeEndPicker.timeSelected
                    .debounce(debounceMillis, TimeUnit.MILLISECONDS, SchedulerHooks.namedScheduler("click_debounce")),
                { host.onTimeRangeChanged(LocalTimeRange(host.timeRange.start, it)) }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        startExpanded = false
        endExpanded = false
    }

    private fun View.animateChevron(expand: Boolean) {
        // The animation is loaded on each call from requireContext, so this throws if the fragment
        // is not attached.
        val animation = if (expand) {
            AnimationUtils.loadAnimation(requireContext(), R.anim.chevron_rotate_180)
        } else {
            AnimationUtils.loadAnimation(requireContext(), R.anim.chevron_rotate_180_back)
        }
        startAnimation(animation)
    }
}
