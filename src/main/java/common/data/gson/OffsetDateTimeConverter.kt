/*
 * Gson converter that keeps OffsetDateTime as an ISO date-time string carrying its UTC offset.
 * Deserialization needs the offset in the text and keeps it on the result. Serialization writes
 * the value's own offset, so neither direction converts to another offset.
 */
package common.data.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

internal class OffsetDateTimeConverter : JsonDeserializer<OffsetDateTime>, JsonSerializer<OffsetDateTime> {
    private val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    override fun deserialize(
        json: JsonElement?,
        type: Type,
        context: JsonDeserializationContext
    ): OffsetDateTime = OffsetDateTime.from(formatter.parse(json?.asString))

    override fun serialize(
        src: OffsetDateTime,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = JsonPrimitive(formatter.format(src))
}
