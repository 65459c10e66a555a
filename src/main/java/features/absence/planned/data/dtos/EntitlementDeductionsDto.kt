/*
 * Wraps the list of entitlement deductions Gson reads; the list is private and has no public
 * getter.
 */
package features.absence.planned.data.dtos

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EntitlementDeductionsDto(
    @SerializedName("entitlementDeductions")
    private val entitlementDeductions: List<EntitlementDeductionDto>
) : Serializable
