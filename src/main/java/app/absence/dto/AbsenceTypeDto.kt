/*
 * Describes an absence type by behaviour, ordinal, local name, key and named links. Every field
 * has a default, and ordinal defaults to -1.
 */
package app.absence.dto

import com.google.gson.annotations.SerializedName

data class AbsenceTypeDto(
    @SerializedName("behaviour") val behaviour: String = "",
    @SerializedName("ordinal") val ordinal: Int = -1,
    @SerializedName("localName") val localName: String = "",

    // 使用してない？
    @SerializedName("restricted") val restricted: Boolean? = null,

    @SerializedName("_links") val links: Map<String, AbsenceTypeHrefDto> = emptyMap(),
    @SerializedName("key") val key: String = ""
)
