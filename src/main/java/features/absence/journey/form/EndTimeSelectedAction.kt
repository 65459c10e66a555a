package features.absence.journey.form

import cyrevel.com.cyrevel.databinding.FragmentRequestFormBinding
import java.time.LocalTime

/**
 * Replaces only the end time and keeps the current start time; the order is not checked.
 */
internal class EndTimeSelectedAction(
    private val binding: FragmentRequestFormBinding
) : (LocalTime) -> Unit {

    override fun invoke(date: LocalTime) {
        binding.dateTimeSelection
            .setTimeRange(Pair(binding.dateTimeSelection.getTimeRange().first, date))
    }
}
