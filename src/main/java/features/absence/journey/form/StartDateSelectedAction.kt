/*
 * Applies a picked start date to the form's date range, keeping end no earlier than start.
 */
package features.absence.journey.form

import app.databinding.RequestFormBinding
import features.absence.journey.form.widgets.DateTimeSelectionView
import java.time.LocalDate
import kotlin.Pair

internal class StartDateSelectedAction(
    private val view: DateTimeSelectionView,
    private val binding: RequestFormBinding,
    private val range: Pair<LocalDate, LocalDate>
) : (LocalDate) -> Unit {

    override fun invoke(date: LocalDate) {
        // In a single-day view, both ends become the picked date.
        when (val isOneDay = view.isOneDay) {
            true -> binding.dateTimeSelection.setLocalDatesFromPair(Pair(date, date))
            false -> if (!isOneDay) {
                // The range is the one captured at construction: with 10th–20th, picking the 15th
                // gives 15th–20th, and picking the 25th gives 25th–25th.
                binding.dateTimeSelection.setLocalDatesFromPair(Pair(date, if (date > range.second) date else range.second))
            }
        }
    }
}
