/*
 * Turns sickness records and absence point ranges into display strings. formatSickness picks a
 * layout for ongoing, single-day and multi-day sicknesses and hands the multi-day case to
 * formatSicknessDates. formatPointRange does the same for a first and an optional last
 * AbsencePoint, using string resources. A day option other than full day is shown as bracketed
 * text after its date.
 */
package features.absence.sickness.ui

import android.content.Context
import cyrevel.com.cyrevel.R
import common.formatExtensions.dayOptionText
import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.DayOption
import features.absence.sickness.domain.Sickness
import java.time.LocalDate
import app.util3.LocalDateFormats.formatDateTitle

object SicknessFormatter {
    private fun formatDate(date: LocalDate): String {
        return date.formatDateTitle()
    }

    /**
     * dateOption is the start option's text supplied by the caller, while the end option's text is
     * built here and is empty if endDayOption is null. With no end date this throws, so callers
     * must rule out that case first.
     */
    private fun formatSicknessDates(sickness: Sickness, context: Context, dateOption: String): String {
        val formattedStartDate  = if (sickness.startDayOption == DayOption.FULL_DAY) {
            formatDate(sickness.startDate)
        } else {
            "${formatDate(sickness.startDate)} ($dateOption)"
        }
        val formattedEndDate = sickness.endLocalDate?.let {
            if (sickness.endDayOption == DayOption.FULL_DAY) {
                formatDate(it)
            } else {
                val t = sickness.endDayOption?.dayOptionText(context, false) ?: ""
                "${formatDate(it)} ($t)"
            }
        } ?: throw IllegalArgumentException("Sickness is ongoing")
        return "$formattedStartDate - $formattedEndDate"
    }

    @JvmStatic
    fun formatPointRange(first: AbsencePoint, last: AbsencePoint?, context: Context): String {
        val dateOption = first.dayOption.dayOptionText(context, false)
        return if (last == null) {
            if (DayOption.FULL_DAY == first.dayOption)
                context.getString(R.string.range_string, first.localDate.formatDateTitle(), context.getString(R.string.Ongoing))
            else
                context.getString(
                    R.string.range_string,
                    context.getString(R.string.date_and_brackets, first.localDate.formatDateTitle(), dateOption),
                    context.getString(R.string.Ongoing))
        } else if (first.localDate == last.localDate) {
            if (DayOption.FULL_DAY == first.dayOption) first.localDate.formatDateTitle()
            else context.getString(R.string.date_and_brackets, first.localDate.formatDateTitle(), dateOption)
        } else
            context.getString(
                R.string.range_string,
                first.localDate.formatDateTitle(),
                last.localDate.formatDateTitle())
    }

    @JvmStatic
    fun formatSickness(sickness: Sickness, context: Context): String {
        val dateOption = sickness.startDayOption.dayOptionText(context, false)
        // isOngoing is tested first, and only the remaining multi-day case reaches
        // formatSicknessDates, which throws when endLocalDate is null. For example, a start of D1
        // with a half-day option and a full-day end of D2 gives "D1 (start option) - D2".
        return when {
            sickness.isOngoing -> if (sickness.startDayOption == DayOption.FULL_DAY) {
                "${formatDate(sickness.startDate)} - ${context.getString(R.string.Ongoing)}"
            } else {
                "${formatDate(sickness.startDate)} ($dateOption) - ${context.getString(R.string.Ongoing)}"
            }
            // A same-day sickness prints one date, bracketed with the start option unless it is a
            // full day.
            sickness.startLocalDate == sickness.endLocalDate -> if (sickness.startDayOption == DayOption.FULL_DAY) {
                formatDate(sickness.startDate)
            } else {
                "${formatDate(sickness.startDate)} ($dateOption)"
            }
            else -> formatSicknessDates(sickness, context, dateOption)
        }
    }
}
