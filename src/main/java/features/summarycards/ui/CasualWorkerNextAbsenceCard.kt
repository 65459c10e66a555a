/*
 * Card view for a casual worker's next planned absence. When the summary holds an absence, the
 * card shows its date range, type and duration, and a tap opens that absence. Otherwise the card
 * shows a no-upcoming-absences message. bind must run before the private helpers because it
 * creates the binding they use.
 */
package features.summarycards.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import app.databinding.CasualWorkerAbsenceCardBinding
import features.absence.planned.domain.models.PlannedAbsence
import absence.planned.util.endDate
import absence.planned.util.startDate
import dashboard.summary.PlannedAbsenceSummary
import app.util3.LocalDateFormats

class CasualWorkerNextAbsenceCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): CardView(context, attrs, defStyleAttr) {

    private lateinit var binding: CasualWorkerAbsenceCardBinding

    fun bind(
        summary: PlannedAbsenceSummary,
        listener: SummaryCardActionListener
    ) {
        binding = CasualWorkerAbsenceCardBinding.bind(this)

        summary.absence?.let {
            showAbsence(it, listener)
        } ?: showNoAbsence()
    }

    private fun showAbsence(absence: PlannedAbsence, listener: SummaryCardActionListener) {
        setOnClickListener {
            listener.onAbsenceClicked(absence)
        }
        binding.dateText.text = absence.run {
            LocalDateFormats.formatDateRangeText(startDate, endDate)
        }
        binding.absenceTypeText.text = absence.absenceType.localName
        binding.absenceTypeText.visibility = View.VISIBLE

        // duration is folded as a two-sided value: the left case gives empty text and the right
        // case gives an (hours, minutes) pair. For example, (7, 30) picks hours_and_minutes with
        // quantity 7 and arguments 7 and 30, while (8, 0) picks short_hours with quantity 8.
        val durationText: String = absence.duration.fold(
            fnL = { "" },
            fnR = { (hours, minutes) ->
                if (minutes == 0) {
                    resources.getQuantityString(cyrevel.com.cyrevel.R.plurals.short_hours, hours, hours)
                } else {
                    resources.getQuantityString(cyrevel.com.cyrevel.R.plurals.hours_and_minutes, hours, hours, minutes)
                }
            }
        )
        binding.durationText.text = durationText
        binding.durationText.visibility = View.VISIBLE

        // A start date equal to the end date enlarges the date text to 30.
        if (absence.endDate == absence.startDate) {
            binding.dateText.textSize = 30f
        }
    }

    private fun showNoAbsence() {
        // INVISIBLE keeps the space of the type label in the layout, while the duration line is
        // removed entirely with GONE.
        binding.absenceTypeText.visibility = View.INVISIBLE
        binding.dateText.maxLines = 3
        binding.dateText.text = context.getString(cyrevel.com.cyrevel.R.string.You_have_no_upcoming_absences)
        binding.durationText.visibility = View.GONE
    }
}
