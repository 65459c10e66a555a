/*
 * Replaces only the end of the form's time range, reading the current start at the moment of the
 * call.
 */
package features.absence.journey.form

import app.databinding.RequestFormBinding
import java.time.LocalTime

internal class EndTimeSelectedAction(
    private val binding: RequestFormBinding
) : (LocalTime) -> Unit {

    override fun invoke(date: LocalTime) {
        binding.dateTimeSelection
            .timeRange = Pair(binding.dateTimeSelection.timeRange.first, date)
    }
}
