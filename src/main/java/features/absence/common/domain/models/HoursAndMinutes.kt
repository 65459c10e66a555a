package features.absence.common.domain.models

import android.content.Context

import cyrevel.com.cyrevel.R

import java.io.Serializable

import kotlin.math.abs

/**
 * Represents a pure hours-and-minutes value, with no time zone, date or connection
 * to the real world. Not to be confused with [LocalTime] which has its own connections
 * to the real world.
 *
 * This class can be used to represent a time interval or duration. Such intervals
 * should be expressed as a positive number of hours and minutes. However,
 * this class makes no constraints on the sign and might be used to represent a
 * potentially negative difference.
 */
data class HoursAndMinutes(val hours: Int, val minutes: Int) : Serializable {

    /**
     * Negative when either field is negative, so a value like (1, -30) counts as negative even
     * though its total is +30 minutes.
     */
    val isNegative: Boolean = (hours < 0 || minutes < 0)
    val isZero: Boolean = hours == 0 && minutes == 0
    val isNotZero: Boolean = !isZero
    val hourPart: Int get() = hours
    val minutePart: Int get() = minutes

    /**
     * localization returns string: to - hours, minutes or hours and minutes.
     */
    @Suppress("JoinDeclarationAndAssignment")
    fun formatLocalized(context: Context): String {
        val minutesString: String
        val hoursString: String
        
        minutesString = context.resources.getQuantityString(R.plurals.short_minutes, abs(minutes), abs(minutes))
        hoursString = context.resources.getQuantityString(R.plurals.short_hours, abs(hours), abs(hours))

        // The minus sign is emitted once and both parts use absolute values, so (-1, -30) reads as
        // "-1h 30m", not "-1h -30m". Zero hours and zero minutes falls to the last branch and
        // prints both parts.
        return if (minutes != 0 && hours == 0)
            (if (hours < 0 || minutes < 0) "-" else "") + "" + " " + minutesString
        else if (minutes == 0 && hours != 0)
            (if (hours < 0 || minutes < 0) "-" else "") + hoursString + " " + ""
        else (if (hours < 0 || minutes < 0) "-" else "") + hoursString + " " + minutesString
    }

    override fun toString(): String {
        val negativeSign = if (isNegative) "-" else ""
        val minuteString = if (minutes != 0) "m" else ""
        // Minutes are dropped when zero, so (2, 0) gives "2h " with a trailing space and (0, 45)
        // gives "0h 45m".
        return negativeSign + abs(hours) + "h " + (if (minutes != 0) abs(minutes) else "") + minuteString
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HoursAndMinutes) return false

        if (hours != other.hours) return false
        return minutes == other.minutes
    }

    override fun hashCode(): Int {
        var result = hours
        result = 31 * result + minutes
        return result
    }

    companion object {

        private val ZERO = HoursAndMinutes(0, 0)

        val zero: HoursAndMinutes
            get() = ZERO

        fun of(hours: Int, minutes: Int) : HoursAndMinutes {
            // Carries whole hours out of minutes: of(1, 135) gives (3, 15). Kotlin division
            // truncates toward zero, so of(0, -90) gives (-1, -30) with both fields keeping the
            // same sign.
            val h = hours + (minutes / 60)
            val m = minutes % 60

            return HoursAndMinutes(h, m)
        }
    }
}
