/*
 * Converts between profile form field text and dates using one fixed pattern. Any text that does
 * not match that pattern becomes null rather than an error, and a Java-friendly wrapper also
 * accepts null text.
 */
package features.profile.ui

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

/**
 * Dates in profile form fields are shown as "dd MMM yyyy", e.g. "04 Mar 2021".
 */
private val FIELD_DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)

/**
 * Reads a field's text back as a date; empty text or a placeholder such as "Not Specified" gives
 * null.
 */
fun String.parseDate(): LocalDate? =
    try {
        // The English locale makes month abbreviations such as "Mar" parse the same whatever the
        // device locale is.
        LocalDate.parse(this, FIELD_DATE_FORMAT)
    } catch (e: DateTimeParseException) {
        null
    }

/**
 * Both functions would compile to a static parseDate(String), so this JVM name keeps them apart.
 */
@JvmName("parseFieldDate")
fun parseDate(text: String?): LocalDate? = text?.parseDate()
