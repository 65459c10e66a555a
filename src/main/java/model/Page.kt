package model

import com.google.gson.annotations.SerializedName

/**
 * The page the server answers at its base URL: its build number and version name.
 */
data class Page(
    @SerializedName("buildNumber") val buildNumber: String,
    @SerializedName("appVersion") val appVersion: String
)
