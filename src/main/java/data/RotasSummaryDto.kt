/*
 * Embedded summary with company counts, the user's counts and the shift sent under the key first.
 */
package data

import com.google.gson.annotations.SerializedName

data class RotasSummaryDto(
    @SerializedName("companyRotas")
    val companyRotas: RotaCountsDto? = null,
    @SerializedName("rotasYouParticipateIn")
    val myRotas: RotaUserCountsDto? = null,
    @SerializedName("first")
    val nextShift: ShiftDto? = null
)
