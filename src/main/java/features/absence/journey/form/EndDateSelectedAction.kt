/*
 * Applies a picked end date to the form's date range, keeping start no later than end.
 */
package features.absence.journey.form

import app.databinding.RequestFormBinding
import features.absence.journey.form.widgets.DateTimeSelectionView
import java.time.LocalDate
import kotlin.Pair

internal class EndDateSelectedAction(
    private val view: DateTimeSelectionView,
    private val binding: RequestFormBinding,
    private val range: Pair<LocalDate, LocalDate>
) : (LocalDate) -> Unit {

    override fun invoke(date: LocalDate) {
        // In a single-day view, both ends become the picked date.
        when (val isOneDay = view.isOneDay) {
            true -> binding.dateTimeSelection.setLocalDatesFromPair(Pair(date, date))
            false -> if (!isOneDay) {
                // The range is the one captured at construction: with 10th–20th, picking the 5th
                // gives 5th–5th, and picking the 15th gives 10th–15th.
                binding.dateTimeSelection
                    .setLocalDatesFromPair(Pair(if (date < range.first) date else range.first, date))
            }
        }
    }
}
