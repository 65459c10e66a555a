/*
 * Card view summarising holiday: the next planned holiday, if any, and the entitlement figure with
 * its subtext and carry-over. bind creates the binding first. showAbsence then picks a single-day
 * or date-range layout by comparing the absence's start and end dates, and setEntitlement shows
 * either the time taken or the time remaining. Click handling differs by case: with no holiday the
 * whole card opens the Holiday absence type, while a shown holiday opens that absence from its own
 * row.
 */
package features.summarycards.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import cyrevel.com.cyrevel.R
import common.ui.setRelativeSizeSpans
import app.databinding.HolidayCardBinding
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.Duration
import features.absence.common.ui.DurationFormatter
import features.absence.planned.domain.models.HolidayCarryOver
import features.absence.planned.domain.models.HolidayEntitlement
import features.absence.planned.domain.models.PlannedAbsence
import features.absence.planned.ui.EntitlementFormatter
import java.util.ArrayList
import java.util.regex.Pattern
import absence.planned.util.endDate
import absence.planned.util.startDate
import dashboard.summary.HolidaySummary
import app.util3.LocalDateFormats.formatDateTitle

class HolidayCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): CardView(context, attrs, defStyleAttr) {

    lateinit var binding: HolidayCardBinding

    fun bind(
        summary: HolidaySummary,
        listener: SummaryCardActionListener
    ) {
        binding = HolidayCardBinding.bind(this)

        showAbsence(summary.nextHoliday, listener)
        setEntitlement(summary.entitlement)
    }

    private fun showAbsence(
        absence: PlannedAbsence?,
        listener: SummaryCardActionListener
    ) {
        // With no next holiday the row is hidden, and a tap anywhere on the card opens a generic
        // Holiday type.
        if (absence == null) {
            binding.summaryHolidayNextHolidayRoot.visibility = View.GONE
            setOnClickListener {
                listener.onAbsenceTypeClicked(AbsenceType.Holiday())
            }
        } else {
            binding.summaryHolidayNextHolidayRoot.visibility = View.VISIBLE

            if (absence.endDate.isEqual(absence.startDate)) {
                showSingleDay(absence, listener)
            } else {
                showRange(absence, listener)
            }

            // The duration is set after the date layout is chosen and uses the NORMAL format for
            // both single-day and range cases.
            binding.summaryHolidayNextDuration.text = with(DurationFormatter) { absence.duration.format(DurationFormatter.Format.NORMAL, context) }
        }
    }

    private fun showSingleDay(absence: PlannedAbsence, listener: SummaryCardActionListener) {
        binding.summaryHolidayNextStartDate.visibility = View.GONE
        binding.summaryHolidayNextEndDate.visibility = View.GONE
        binding.summaryHolidayNextSeparator.visibility = View.GONE
        binding.summaryHolidayNextSingleDate.visibility = View.VISIBLE

        // formatTimeOfDay can give empty text, and then only the date is shown. For example, start
        // 09:00 and end 13:00 give the date, a newline and "09:00 - 13:00", while equal start and
        // end times show the time once.
        var timeText = absence.start.formatTimeOfDay(context)
        val end = absence.end.formatTimeOfDay(context)
        val dateText = absence.endDate.formatDateTitle()
        if (timeText.isEmpty()) {
            binding.summaryHolidayNextSingleDate.text = dateText
        } else {
            if (timeText != end) {
                timeText = String.format("%s - %s", timeText, end)
            }
            binding.summaryHolidayNextSingleDate.text = String.format("%s\n%s", dateText, timeText)
        }

        binding.summaryHolidayNextHolidayRoot.setOnClickListener {
            listener.onAbsenceClicked(absence)
        }

        // In the single-day case only the entitlement section opens the absence type; the range
        // case sets that listener on the whole card instead.
        binding.summaryHolidayEntitlementRoot.setOnClickListener {
            listener.onAbsenceTypeClicked(absence.absenceType)
        }
    }

    private fun showRange(absence: PlannedAbsence, listener: SummaryCardActionListener) {
        binding.summaryHolidayNextSingleDate.visibility = View.GONE
        binding.summaryHolidayNextStartDate.visibility = View.VISIBLE
        binding.summaryHolidayNextEndDate.visibility = View.VISIBLE
        binding.summaryHolidayNextSeparator.visibility = View.VISIBLE

        val start = absence.start.formatTimeOfDay(context)
        val end = absence.end.formatTimeOfDay(context)
        val endDate = absence.endDate.formatDateTitle()
        val startDate = absence.startDate.formatDateTitle()

        // Each end of the range shows its date alone when its time text is empty, and otherwise
        // shows the date and time on two lines.
        if (start.isEmpty()) {
            binding.summaryHolidayNextStartDate.text = startDate
        } else {
            binding.summaryHolidayNextStartDate.text = String.format("%s\n%s", startDate, start)
        }

        binding.summaryHolidayNextEndDate.text = when {
            end.isEmpty() -> endDate
            else -> String.format("%s\n%s", endDate, end)
        }

        binding.summaryHolidayNextHolidayRoot.setOnClickListener {
            listener.onAbsenceClicked(absence)
        }

        setOnClickListener {
            listener.onAbsenceTypeClicked(absence.absenceType)
        }
    }

    private fun setEntitlement(entitlement: HolidayEntitlement) {
        val textStyle = DurationFormatter.Format.SHORT
        // An incomplete entitlement shows the time taken; otherwise it shows the remaining time,
        // and a missing remaining value counts as zero.
        val mainDuration = when {
            entitlement.isIncomplete -> entitlement.taken
            else -> entitlement.remaining ?: Duration.fromLong(0L)
        }
        val mainText = with(DurationFormatter) { mainDuration.format(textStyle, context) }
        // splitWords collects the runs of letters and whitespace in the formatted text, and these
        // runs are passed with factor 0.6 to setRelativeSizeSpans. For a text such as "12d 4h" the
        // runs are "d " and "h".
        val parts = splitWords(mainText)
        binding.summaryHolidayLeftValue.setRelativeSizeSpans(mainText, parts, 0.6f)
        // Carry-over is hidden for an incomplete entitlement and is only evaluated for a complete
        // one.
        if (entitlement.isIncomplete) {
            binding.summaryHolidaySubtext.setText(R.string.of_holiday_taken)
            binding.carryOverAmount.visibility = View.GONE
        } else {
            setCarryOver(entitlement.carryOver)
            binding.summaryHolidaySubtext.setText(R.string.of_holiday_remaining)
        }
    }

    private fun setCarryOver(carryOver: HolidayCarryOver) {
        val view = binding.carryOverAmount
        // A zero carry-over hides the view; otherwise the view is formatted in the SHORT style,
        // like the main value.
        if (carryOver.isZero) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = EntitlementFormatter.formatCarryOver(carryOver, context, DurationFormatter.Format.SHORT)
        }
    }

    private fun splitWords(s: String): List<String> {
        val wordList: MutableList<String> = ArrayList()
        val wordMatcher = LETTER_PATTERN.matcher(s)
        while (wordMatcher.find()) {
            wordList.add(wordMatcher.group())
        }
        return wordList
    }

    companion object {
        /**
         * Matches one or more ASCII letters or whitespace characters, so digits and punctuation
         * split the runs.
         */
        private val LETTER_PATTERN: Pattern = Pattern.compile("[a-zA-Z\\s]+")
    }
}
