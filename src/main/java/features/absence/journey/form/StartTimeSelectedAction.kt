package features.absence.journey.form

import cyrevel.com.cyrevel.databinding.FragmentRequestFormBinding
import java.time.LocalTime

/**
 * Replaces only the start time and keeps the current end time; the order is not checked.
 */
internal class StartTimeSelectedAction(
    private val binding: FragmentRequestFormBinding
) : (LocalTime) -> Unit {

    override fun invoke(date: LocalTime) {
        binding.dateTimeSelection
            .setTimeRange(Pair(date, binding.dateTimeSelection.getTimeRange().second))
    }
}
