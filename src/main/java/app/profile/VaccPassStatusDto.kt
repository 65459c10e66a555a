package app.profile

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "typeOfPassSent" maps to typeOfPassSent.
 */
data class VaccPassStatusDto(
    @SerializedName("employeeGuid") val employeeGuid: String,
    @SerializedName("ragStatus") val ragStatus: String,
    @SerializedName("typeOfPassSent") val typeOfPassSent: String?
)
