/*
 * Request body that Gson serializes as a Platform field, which is "Android" unless another value
 * is passed.
 */
package app.featureflags

import com.google.gson.annotations.SerializedName

class PlatformConfig(
    @SerializedName("Platform") private val platform: String = "Android"
)
