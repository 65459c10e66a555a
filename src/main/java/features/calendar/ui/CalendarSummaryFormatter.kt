/*
 * Turns the counts in a CalendarSummary into display strings using string resources. Absence,
 * sickness, pending and time-off-in-lieu counts are merged into one "absent" number. Zero counts
 * are dropped from the summary, and an all-zero summary gets fixed fallback text.
 */
package features.calendar.ui

import android.content.res.Resources
import androidx.annotation.StringRes
import cyrevel.com.cyrevel.R
import features.calendar.data.CalendarSummary

object CalendarSummaryFormatter {
    fun buildSummary(summary: CalendarSummary, resources: Resources, showLateWhenEmpty: Boolean): String {
        val absent = summary.absenceCount + summary.sicknessCount + summary.pendingCount + summary.toilTakenCount
        val late = summary.latenessCount
        val furloughed = summary.furloughCount

        // Zero counts yield "" and are filtered out, so absent 3, late 0, furloughed 1 gives two
        // segments joined by ", ".
        val segments = listOf(
            formatCount(R.string.Absent_with_digit, absent, resources),
            formatCount(R.string.Late_with_digit, late, resources),
            formatCount(R.string.Furloughed_with_digit, furloughed, resources)
        ).filter { it.isNotEmpty() }

        var summaryString = segments.joinToString(", ")
        // When no count is positive, the joined text is replaced: the empty-lateness message if
        // the flag is set, otherwise the absent string with 0.
        if (absent <= 0 && late <= 0 && furloughed <= 0 && showLateWhenEmpty) {
            summaryString = resources.getString(R.string.empty_absences_late)
        } else if (absent <= 0 && late <= 0 && furloughed <= 0) {
            summaryString = resources.getString(R.string.Absent_with_digit, 0)
        }
        return summaryString
    }

    /**
     * Same four-count sum as buildSummary, but always formatted, even when it is 0.
     */
    fun buildTotalLabel(summary: CalendarSummary, resources: Resources): String {
        val total = summary.absenceCount + summary.sicknessCount + summary.pendingCount + summary.toilTakenCount
        return resources.getString(R.string.Absent_with_digit, total)
    }

    private fun formatCount(@StringRes stringRes: Int, count: Int, resources: Resources): String {
        return if (count == 0) "" else resources.getString(stringRes, count)
    }
}
