/*
 * Provides the date, sex-label and empty-string helpers shared by the profile mappers;
 * @file:JvmName exposes them to Java as static methods of ValueFormats.
 */
@file:JvmName("ValueFormats")

package app.profile

import java.time.LocalDate

/**
 * One entry serves both directions: toSexLabel looks up keys and toSexCode searches values, so a
 * new label pair needs only a new entry here.
 */
private val NON_BINARY_LABELS: Map<String?, String?> = mapOf("NonBinary" to "Non-binary")

fun parseDate(rawDateTimeString: String?): LocalDate? {
    return parseDateOrNull(rawDateTimeString)
}

fun formatDate(date: LocalDate?): String {
    return localDateToString(date)
}

fun toSexLabel(sex: String?): String? {
    val label = NON_BINARY_LABELS[sex]
    return label ?: sex
}

fun toSexCode(label: String?): String? {
    for (entry in NON_BINARY_LABELS.entries) {
        if (entry.value == label) return entry.key
    }
    return label
}

private fun localDateToString(date: LocalDate?): String {
    // A null date yields the text "null", since Kotlin's toString on a null receiver returns
    // "null".
    return date.toString()
}

// Only the leading yyyy-MM-dd part of a date-time string is parsed
private fun parseIsoDate(rawDateTimeString: String): LocalDate {
    // Input shorter than ten characters throws StringIndexOutOfBoundsException, and a malformed
    // prefix throws DateTimeParseException.
    return LocalDate.parse(rawDateTimeString.substring(0, 10))
}

private fun nullIfEmpty(text: String): String? {
    return if (text.isEmpty()) null else text
}

private fun parseDateOrNull(rawDateTimeString: String?): LocalDate? {
    return if (rawDateTimeString != null && rawDateTimeString.isNotEmpty()) parseIsoDate(
        rawDateTimeString
    ) else null
}

fun emptyToNull(text: String): String? {
    return nullIfEmpty(text)
}

@JvmName("emptyStringToNull")
fun String.emptyToNull(): String? = nullIfEmpty(this)
