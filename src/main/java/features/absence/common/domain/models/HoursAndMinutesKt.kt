/*
 * Small helpers for HoursAndMinutes: default a null value to zero, split a value into an (hours,
 * minutes) pair, and total a collection.
 */
package features.absence.common.domain.models

internal fun HoursAndMinutes?.orZero() = this ?: HoursAndMinutes.zero

internal fun HoursAndMinutes.toIntPair() = Pair(hourPart, minutePart)

internal fun <T> Iterable<T>.sumHoursAndMinutes(selector: (T) -> HoursAndMinutes): HoursAndMinutes {
    val sum = fold(0 to 0) { (aPreviousHours, previousMinutes), item ->
        val (deltaHours, deltaMinutes) = selector(item)

        val totalHours = aPreviousHours + deltaHours
        val totalMinutes = previousMinutes + deltaMinutes

        totalHours to totalMinutes
    }

    val (sumHours, sumMinutes) = sum
    // Hours and minutes are summed separately, then the extra minutes are carried into hours; for
    // example 1h50 plus 2h20 folds to 3h70, which becomes 4h10.
    val totalHours = sumHours + sumMinutes / 60
    val totalMinutes = sumMinutes % 60

    return HoursAndMinutes(totalHours, totalMinutes)
}
