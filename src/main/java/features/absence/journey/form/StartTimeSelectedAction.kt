/*
 * Replaces only the start of the form's time range, reading the current end at the moment of the
 * call.
 */
package features.absence.journey.form

import app.databinding.RequestFormBinding
import java.time.LocalTime

internal class StartTimeSelectedAction(
    private val binding: RequestFormBinding
) : (LocalTime) -> Unit {

    override fun invoke(date: LocalTime) {
        binding.dateTimeSelection
            .timeRange = Pair(date, binding.dateTimeSelection.timeRange.second)
    }
}
