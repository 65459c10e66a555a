/*
 * An absence length is either fractional days with a ready-made label or hours and minutes, and
 * both forms are Parcelable and Serializable.
 */
package features.absence.common.domain.modelsV2

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import app.util2.FloatMath
import java.io.Serializable

@Parcelize
sealed class Duration : Parcelable, Serializable {
    @Keep
    data class Days(val asFloat: Float, val asString: String) : Duration()

    @Keep
    data class HoursAndMinutes(val hours: Int, val minutes: Int) : Duration() {
        fun totalMinutes() = hours * 60 + minutes
        /**
         * Each call returns a new value without carrying or clamping, so withMinutes(90) keeps 90
         * minutes.
         */
        fun withHours(hrs: Int) = ofHoursAndMinutes(hrs, minutes)
        fun withMinutes(mins: Int) = ofHoursAndMinutes(hours, mins)
    }

    companion object {
        fun ofDays(days: Float): Days = Days(
            asFloat = days,
            // whole numbers are shown without a decimal place
            asString = days.let { if (it == FloatMath.wholePart(it)) "%.0f".format(it) else "%.1f".format(it) }
        )

        fun ofWholeDays(days: Int) = ofDays(days.toFloat())

        fun ofHoursAndMinutes(hours: Int, minutes: Int): Duration = HoursAndMinutes(hours = hours, minutes = minutes)

        /**
         * zero is expressed in days; zeroHoursAndMinutes gives the zero value in hours and
         * minutes.
         */
        fun zero(): Duration = ofDays(days = 0f)

        fun zeroHoursAndMinutes() = ofHoursAndMinutes(hours = 0, minutes = 0)
    }
}
