/*
 * Wraps the list under the "collection" key; the list stays null when the key is absent.
 */
package app.absence.dto2

import com.google.gson.annotations.SerializedName

class CollectionDto(
    @SerializedName("collection")
    val items: List<EmbeddedToilDto>? = null
)
