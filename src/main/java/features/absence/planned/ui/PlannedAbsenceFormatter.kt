/*
 * Turns planned absences, their durations and their start and end points into display strings
 * using app resources and date formatters. Private helpers format a single point in one of three
 * ways: as a date, as a date with its half-day option, or as a date with a time of day.
 * getStartAndEndDescription combines these helpers, choosing long or short date forms by whether
 * the range stays within one day or one year. Durations fold into a days branch and an hours
 * branch, each giving an amount, a unit or a full phrase.
 */
package features.absence.planned.ui

import android.content.Context
import cyrevel.com.cyrevel.R
import common.formatExtensions.dayOptionText
import common.formatExtensions.displayName
import app.util3.LocalDateFormats
import app.util3.OffsetDateTimeFormats
import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.DayOption
import features.absence.common.domain.models.Duration
import features.absence.planned.domain.models.PlannedAbsence
import java.text.DecimalFormat
import java.time.LocalDate
import app.util3.LocalDateFormats.formatDateLabel
import app.util3.LocalDateFormats.formatDateTitle
import app.util3.OffsetDateTimeFormats.formatTimeOfDay

object PlannedAbsenceFormatter {

    private fun formatDayOption(context: Context, dayOption: DayOption): String {
        return dayOption.dayOptionText(
            context,
            shouldUppercase = false
        )
    }

    // -------------------------------------------------------------------------
    // Point formatting
    // -------------------------------------------------------------------------

    private fun formatPointDate(point: AbsencePoint, longText: Boolean): String {
        val date = point.localDate
        return if (longText) date.formatDateTitle()
        else date.formatDateLabel()
    }

    /**
     * Only half-day options add a suffix, so a first-half point gives the date followed by the
     * option text in brackets. Full days show the date alone.
     */
    private fun formatPointWithOption(point: AbsencePoint, context: Context, longText: Boolean): String {
        val date = point.localDate
        val base = if (longText) date.formatDateTitle()
                   else          date.formatDateLabel()
        return when (val opt = point.dayOption) {
            DayOption.FIRST_HALF,
            DayOption.SECOND_HALF -> "$base (${formatDayOption(context, opt)})"
            else                  -> base
        }
    }

    /**
     * Requires offsetDateTime to be set; a null value throws a NullPointerException.
     */
    private fun formatPointWithAmount(point: AbsencePoint): String {
        val date = point.localDate.formatDateTitle()
        val time = point.offsetDateTime!!.formatTimeOfDay()
        return "$date ($time)"
    }

    /**
     * Uses only the start's date, so both times are printed against one day. Both points need
     * offsetDateTime to be set.
     */
    private fun formatPointRange(start: AbsencePoint, end: AbsencePoint): String {
        val date  = start.localDate.formatDateTitle()
        val sTime = start.offsetDateTime!!.formatTimeOfDay()
        val eTime = end.offsetDateTime!!.formatTimeOfDay()
        return "$date ($sTime - $eTime)"
    }

    // -------------------------------------------------------------------------
    // Duration
    // -------------------------------------------------------------------------

    @JvmStatic
    fun formatDurationUnit(absence: PlannedAbsence, context: Context): String {
        // Days pick a plural by their truncated count. Hour-based durations pick one by the hour
        // part alone, ignoring minutes.
        return absence.duration.fold(
            fnL  = { days ->
                context.resources.getQuantityString(R.plurals.days, days.asFloat.toInt())
            },
            fnR = { duration ->
                context.resources.getQuantityString(R.plurals.plural_hours, duration.hourPart)
            }
        )
    }

    @JvmStatic
    fun getDurationAmount(duration: Duration, context: Context): String {
        // Days use their own text. Hour-based durations fill the short_hours_and_minutes pattern
        // with hours and minutes.
        return duration.fold(
            fnL  = { days -> days.asString },
            fnR = { d -> context.getString(R.string.short_hours_and_minutes, d.hours, d.minutes) }
        )
    }

    @JvmStatic
    fun getDurationAmountForAbsence(absence: PlannedAbsence, context: Context): String =
        getDurationAmount(absence.duration, context)

    @JvmStatic
    fun getFormattedDuration(absence: PlannedAbsence, context: Context): String {
        // A single day prints its whole count. Other day counts use #.#, so 2.5 days reads 2.5 and
        // 3.0 reads 3. Hour-based durations without minutes use short_hours; otherwise minutes are
        // added, with the plural chosen by the hour count.
        return absence.duration.fold(
            fnL  = { days ->
                if (days.isOneDay) context.getString(R.string.x_day, days.asFloat.toInt().toString())
                else              context.getString(R.string.x_days, DecimalFormat("#.#").format(days.asFloat))
            },
            fnR = { duration ->
                if (duration.minutePart == 0) {
                    context.resources.getQuantityString(R.plurals.short_hours, duration.hourPart, duration.hourPart)
                } else {
                    context.resources.getQuantityString(
                        R.plurals.hours_and_minutes,
                        duration.hourPart,
                        duration.hourPart,
                        duration.minutePart
                    )
                }
            }
        )
    }

    // -------------------------------------------------------------------------
    // Start/end description
    // -------------------------------------------------------------------------

    @JvmStatic
    fun getStartAndEndDescription(
        start: AbsencePoint,
        end: AbsencePoint,
        absenceType: AbsenceType,
        hideTimes: Boolean,
        context: Context,
        longText: Boolean
    ): String {
        val startDate  = start.localDate
        val endDate    = end.localDate
        val sameDay    = startDate == endDate
        // Day-based points fold left and hour-based ones fold right.
        val hourBased  = start.fold(fnL = { false }, fnR = { true })

        // A one-day absence shows just its date, and the short form adds any half-day suffix. A
        // time range appears only when four things hold: the absence is hour-based, it is not a
        // notable date, times aren't hidden, and the short form is requested.
        if (sameDay) {
            val startLabel = if (longText) formatPointDate(start, true)
                             else          formatPointWithOption(start, context, true)
            return if (hourBased && !absenceType.isNotableDate() && !hideTimes && !longText) {
                formatPointRange(start, end)
            } else {
                startLabel
            }
        }

        // Adjust half-days at boundaries to FULL_DAY.
        val effectiveStart = if (start.dayOption == DayOption.FIRST_HALF)
            AbsencePoint.of(startDate, DayOption.FULL_DAY) else start
        val effectiveEnd   = if (end.dayOption == DayOption.SECOND_HALF)
            AbsencePoint.of(endDate, DayOption.FULL_DAY)   else end

        // Before this, a first-half start and a second-half end were replaced by full days, so
        // these ends show no half suffix. Because sameDay is false here, longStart is true only
        // across years and longEnd is always true. Within one year the start uses the short label
        // and the end the title form; across years both use the title form.
        val sameYear  = effectiveStart.localDate.year == effectiveEnd.localDate.year
        val longStart = !(sameYear && !sameDay)
        val longEnd   = !(sameDay && sameYear)

        val startStr = if (longText) formatPointDate(effectiveStart, longStart)
                       else          formatPointWithOption(effectiveStart, context, longStart)
        val endStr   = if (longText) formatPointDate(effectiveEnd, longEnd)
                       else          formatPointWithOption(effectiveEnd, context, longEnd)

        // Hour-based multi-day absences show each end's date and time. Otherwise the two date
        // strings are joined with a dash.
        return if (hourBased && !absenceType.isNotableDate() && !hideTimes && !longText) {
            "${formatPointWithAmount(effectiveStart)} - ${formatPointWithAmount(effectiveEnd)}"
        } else {
            "$startStr - $endStr"
        }
    }

    @JvmStatic
    fun getAbsenceStartAndEndDescription(absence: PlannedAbsence, context: Context, longText: Boolean): String {
        // requiresReview is passed as hideTimes, so absences that require review never show times.
        return getStartAndEndDescription(
            absence.start,
            absence.end,
            absence.absenceType,
            absence.requiresReview,
            context,
            longText
        )
    }

    @JvmStatic
    fun getAbsenceTypeLabel(absence: PlannedAbsence, context: Context?): String {
        // A null context yields an empty string.
        return context?.let { displayName(absence.absenceType, it) } ?: ""
    }

    /**
     * A single date prints once. Within one year the start is shortened to a label, and across
     * years both dates use the title form.
     */
    fun formatDateRange(start: LocalDate, end: LocalDate): String {
        return when {
            start.isEqual(end)       -> start.formatDateTitle()
            start.year == end.year   -> "${start.formatDateLabel()} - ${end.formatDateTitle()}"
            else                     -> "${start.formatDateTitle()} - ${end.formatDateTitle()}"
        }
    }
}
