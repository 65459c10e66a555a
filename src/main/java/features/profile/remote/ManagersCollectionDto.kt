/*
 * Holds the ManagerDto list under a "collection" key, nested inside the "_embedded" object of
 * ManagersResponseDto.
 */
package features.profile.remote

import features.profile.data.dtos.ManagerDto
import com.google.gson.annotations.SerializedName

class ManagersCollectionDto {
    @SerializedName("collection")
    val collection: MutableList<ManagerDto>? = null
}
