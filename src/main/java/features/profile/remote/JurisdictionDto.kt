/*
 * Describes a jurisdiction. Every constructor parameter has a default, so Kotlin also emits a
 * no-arg constructor.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName

class JurisdictionDto(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("default")
    val default: Boolean? = null
)
