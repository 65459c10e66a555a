/*
 * Builds a Gson that reads and writes java.time types and ProfileFieldValue through the adapters
 * registered in create.
 */
package app.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import common.data.gson.LocalDateTimeConverter
import common.data.gson.LocalDateTypeAdapter
import common.data.gson.LocalTimeConverter
import common.data.gson.OffsetDateTimeConverter
import common.data.gson.ProfileFieldValueConverter
import features.profile.domain.models.ProfileFieldValue
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime

/**
 * Patterns handed to the LocalDate adapter, covering ISO dates with and without time and offset,
 * and abbreviated month-name forms with 12- or 24-hour time.
 */
private val dateFormats = listOf(
    "yyyy-MM-dd'T'HH:mm:ss",
    "MMM d, yyyy hh:mm:ss a",
    "MMM d, yyyy HH:mm:ss",
    "yyyy-MM-dd",
    "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
)

/**
 * Each call builds a new Gson instance.
 */
fun create(): Gson = GsonBuilder()
    .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeConverter())
    .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeConverter())
    .registerTypeAdapter(LocalDate::class.java, LocalDateTypeAdapter(dateFormats))
    .registerTypeAdapter(LocalTime::class.java, LocalTimeConverter())
    .registerTypeAdapter(ProfileFieldValue::class.java, ProfileFieldValueConverter())
    .create()
