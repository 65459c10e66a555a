package util

import android.widget.ImageView
import app.util3.ImageLoader
import features.absence.common.domain.models.AbsencePeriodDetails
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * An absence whose period holds no working time, so nothing would be taken or deducted.
 */
fun isEmptyAbsence(details: AbsencePeriodDetails): Boolean = details.duration.isZero()

/**
 * Weekday, day, month and year in words, e.g. "Monday 2 March 2020".
 */
fun LocalDate.formatFullDate(): String = format(DateTimeFormatter.ofPattern("EEEE d MMMM yyyy"))

/**
 * Loads the image at the URL into this view with the default profile placeholder.
 */
fun ImageView.loadImageDefault(url: String?) = ImageLoader.loadImage(this, url)
