/*
 * Top of a managers response, where the list is reached through embedded?.collection.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName

class ManagersResponseDto {
    @SerializedName("_embedded")
    val embedded: ManagersCollectionDto? = null
}
