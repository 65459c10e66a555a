/*
 * Gson TypeAdapter for LocalDate that accepts several input patterns but writes a single output
 * form. read tries each pattern in the order given to the constructor and returns the first one
 * that parses, while write emits ISO dates. Both directions pass JSON null through as Kotlin null.
 */
package common.data.gson

import com.google.gson.JsonSyntaxException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.google.gson.TypeAdapter
import java.io.IOException
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

internal class LocalDateTypeAdapter(formats: List<String>) : TypeAdapter<LocalDate>() {

    private val outputFormatter = DateTimeFormatter.ISO_LOCAL_DATE.withZone(ZoneId.systemDefault())

    /**
     * Patterns are built with an English locale, so any month or day names in the input must be
     * English. List order sets the priority when more than one pattern could match.
     */
    private val inputFormatters: List<DateTimeFormatter> = formats.map { DateTimeFormatter.ofPattern(it, Locale.ENGLISH) }

    @Throws(IOException::class, JsonSyntaxException::class)
    override fun read(reader: JsonReader): LocalDate? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        val dateString: String = reader.nextString()
        inputFormatters.forEach {
            try {
                // return on the first successful parse

                return LocalDate.parse(dateString, it)
            } catch (ex: Exception) {
                // exception means that parsing didn't work for this date formatter
            }
        }
        // no parsing worked, so throw a parse error exception
        throw JsonSyntaxException(dateString)
    }

    override fun write(out: JsonWriter, date: LocalDate?) {
        if (date != null) {
            out.value(outputFormatter.format(date))
        } else {
            out.nullValue()
        }
    }
}
