/*
 * A team reduced to its nullable name, as listed in the profile's teams array.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName

class TeamDto {
    @SerializedName("name")
    val name: String? = null
}
