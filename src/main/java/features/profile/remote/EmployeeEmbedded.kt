/*
 * Holds the HAL _embedded block of a profile response, which carries the current contract.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName

class EmployeeEmbedded {
    @SerializedName("current") val current: ContractDto? = null
}
