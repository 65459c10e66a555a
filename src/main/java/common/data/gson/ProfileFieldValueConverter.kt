/*
 * Maps profile field values to and from JSON using three states: a real string, an empty string
 * meaning not set, and JSON null meaning restricted.
 */
package common.data.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import features.profile.domain.models.ProfileFieldValue
import java.lang.reflect.Type

internal class ProfileFieldValueConverter : JsonDeserializer<ProfileFieldValue>, JsonSerializer<ProfileFieldValue> {
    override fun deserialize(
        json: JsonElement?,
        type: Type,
        context: JsonDeserializationContext
    ): ProfileFieldValue {
        // A missing element is read as Restricted, which pairs with the JSON null that serialize
        // writes for Restricted.
        if (json == null) {
            return ProfileFieldValue.Restricted
        }
        // Only the exact empty string means NotSet. Whitespace or any other text, such as " ",
        // becomes Set with that text.
        return when (val stringValue = json.asString) {
            "" -> ProfileFieldValue.NotSet
            else -> ProfileFieldValue.Set(stringValue)
        }
    }

    override fun serialize(
        src: ProfileFieldValue?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        if (src == null) {
            return JsonNull.INSTANCE
        }
        return when (src) {
            is ProfileFieldValue.NotSet -> JsonPrimitive("")
            is ProfileFieldValue.Restricted -> JsonNull.INSTANCE
            is ProfileFieldValue.Set -> JsonPrimitive(src.value)
        }
    }
}
