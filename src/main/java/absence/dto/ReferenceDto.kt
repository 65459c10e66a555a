/*
 * Minimal reference parsed from JSON, exposing only an id.
 */
package absence.dto

import com.google.gson.annotations.SerializedName

class ReferenceDto {
    @SerializedName("id")
    var id: String? = null
        private set
}
