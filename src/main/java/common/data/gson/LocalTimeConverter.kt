/*
 * Gson converter that reads and writes LocalTime as an ISO local time string. Parsing accepts
 * hours and minutes with optional seconds and fraction. Formatting always writes seconds and adds
 * a fraction only when the nanoseconds are nonzero.
 */
package common.data.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.LocalTime
import java.time.format.DateTimeFormatter

internal class LocalTimeConverter : JsonDeserializer<LocalTime>, JsonSerializer<LocalTime> {

    private val formatter = DateTimeFormatter.ISO_LOCAL_TIME

    override fun deserialize(
        json: JsonElement?,
        type: Type,
        context: JsonDeserializationContext
    ): LocalTime = LocalTime.from(formatter.parse(json?.asString))

    override fun serialize(
        src: LocalTime,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = JsonPrimitive(formatter.format(src))
}
