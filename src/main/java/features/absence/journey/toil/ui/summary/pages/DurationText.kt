/*
 * Writes a Duration into a TextView as hours and minutes from string resources; day durations give
 * empty text, and the TOIL variant picks a plus or minus resource by ToilType.
 */
package features.absence.journey.toil.ui.summary.pages

import android.widget.TextView
import cyrevel.com.cyrevel.R
import features.absence.common.domain.modelsV2.Duration
import features.absence.toil.domain.ToilType
import kotlin.math.absoluteValue

/**
 * Only the minutes go through absoluteValue, so for hours -2 and minutes -15 the hours carry the
 * sign and the minutes show 15.
 */
fun TextView.setDurationText(duration: Duration) {
  val text = when (duration) {
    is Duration.HoursAndMinutes -> context.getString(
      R.string.hours_h_minutes_m,
      duration.hours,
      duration.minutes.absoluteValue
    )

    is Duration.Days -> ""
  }
  setText(text)
}

fun TextView.setToilDurationText(duration: Duration, type: ToilType) {
  val text = when (type) {
    ToilType.OVERTIME -> when (duration) {
      is Duration.HoursAndMinutes -> context.getString(
        R.string.plus_hours_h_minutes_m,
        duration.hours,
        duration.minutes
      )
      else -> ""
    }
    // Taken time uses absolute minutes, while the overtime branch passes minutes unchanged.
    ToilType.TAKEN -> when (duration) {
      is Duration.HoursAndMinutes -> context.getString(
        R.string.minus_hours_h_minutes_m,
        duration.hours,
        duration.minutes.absoluteValue
      )
      else -> ""
    }
  }
  setText(text)
}
