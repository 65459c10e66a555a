/*
 * Request body assigning an entitlement deduction duration to the holiday identified by holidayId.
 */
package absence.dto

import com.google.gson.annotations.SerializedName
import features.absence.planned.data.dtos.DurationDto

class EntitlementDeductionRequest(
    @SerializedName("entitlementDeduction") private val entitlementDeduction: DurationDto,
    @SerializedName("holidayId") private val holidayId: String
)
