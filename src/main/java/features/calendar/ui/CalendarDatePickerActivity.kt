/*
 * Shows a date range picker over an otherwise empty activity and hands the chosen range back to
 * the caller. A confirmed pick is converted from the picker's UTC-midnight milliseconds into a
 * LocalDateRange and set as the RESULT_OK result. Every dismissal, including the one that follows
 * a confirmed pick, then finishes the activity.
 */
package features.calendar.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.material.datepicker.MaterialDatePicker
import common.analytics.AnalyticsTracker
import common.ui.BaseScreenActivity
import cyrevel.com.cyrevel.R
import features.absence.common.domain.models.LocalDateRange
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import javax.inject.Inject

/**
 * Lets the planner pick the range it shows: the chosen range goes back as a [LocalDateRange] in
 * the "start_date" extra; closing the picker without a choice finishes with RESULT_CANCELED.
 */
class CalendarDatePickerActivity : BaseScreenActivity() {

    @Inject
    fun injectDependencies(analyticsTracker: AnalyticsTracker) {
        this.analyticsTracker = analyticsTracker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a configuration change the picker is restored by the fragment manager.
        @Suppress("UNCHECKED_CAST")
        val picker = if (savedInstanceState == null) {
            MaterialDatePicker.Builder.dateRangePicker()
                .setTitleText(getString(R.string.Select_date_range))
                .build()
                .also { it.show(supportFragmentManager, TAG) }
        } else {
            // After a configuration change the picker is found again by its tag instead of a
            // second one being shown.
            supportFragmentManager.findFragmentByTag(TAG) as? MaterialDatePicker<androidx.core.util.Pair<Long, Long>>
        }
        // Listeners are not kept across a restore, so they are added again on every onCreate.
        picker?.apply {
                    addOnPositiveButtonClickListener { selection ->
                        val start = selection.first
                        val end = selection.second
                        // If either end is null, no result is set and the following dismissal
                        // finishes with the default result.
                        if (start != null && end != null) {
                            setResult(
                                Activity.RESULT_OK,
                                Intent().putExtra("start_date", LocalDateRange(start.toUtcDate(), end.toUtcDate()))
                            )
                        }
                    }
                    // Runs however the dialog closes, so the activity always ends with the picker,
                    // right after any result was set.
                    addOnDismissListener { finish() }
                }
    }

    /** The picker reports each day as milliseconds at midnight UTC. */
    private fun Long.toUtcDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneOffset.UTC).toLocalDate()

    private companion object {
        // Shared by show and findFragmentByTag, so a restored picker is found under the same tag
        // it was shown with.
        const val TAG = "calendar_date_picker"
    }
}
