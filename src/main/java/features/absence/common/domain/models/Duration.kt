/*
 * Holds an absence length as either Days or HoursAndMinutes. The constructor is private, so every
 * value comes from the companion factories, and each factory fills exactly one side of the Either
 * and passes null for the other.
 */
package features.absence.common.domain.models

import common.rx.Either

// Either a number of days or an amount of hours and minutes.
class Duration private constructor(
    days: Days?,
    hoursAndMinutes: HoursAndMinutes?
) : Either<Days, HoursAndMinutes>(days, hoursAndMinutes) {
    /**
     * True only when the value holds the hours-and-minutes side.
     */
    val isInHours: Boolean
        get() = fold({ false }, { true })

    /**
     * Zero is tested on whichever side is filled: 0 days, or 0 hours with 0 minutes.
     */
    fun isZero(): Boolean = fold(
        { it.asFloat == 0.0f },
        { it.hours == 0 && it.minutes == 0 }
    )

    companion object {
        fun fromFloat(value: Float): Duration = fromDays(Days.fromFloat(value))

        fun fromLong(value: Long): Duration = fromDays(Days.fromLong(value))

        fun fromDays(days: Days): Duration = Duration(days, null)

        fun fromHoursAndMinutes(hours: Int, minutes: Int): Duration {
            val hoursAndMinutes = HoursAndMinutes.of(hours, minutes)
            return fromMinutes(hoursAndMinutes)
        }

        fun fromMinutes(minutes: HoursAndMinutes): Duration = Duration(null, minutes)

        fun zeroDays(): Duration = fromFloat(0.0f)

        fun zeroHoursAndMinutes(): Duration = fromHoursAndMinutes(0, 0)

        fun of(days: Float): Duration = fromFloat(days)

        fun of(days: Int): Duration = fromFloat(days.toFloat())

        // toInt keeps only the low 32 bits, so values beyond the Int range wrap.
        fun hours(hours: Long): Duration = fromHoursAndMinutes(hours.toInt(), 0)

        // Stored as 0.5 days, which displays as "0.5".
        fun halfDay(): Duration = fromFloat(0.5f)

        fun fullDay(): Duration = fromFloat(1.0f)
    }
}
