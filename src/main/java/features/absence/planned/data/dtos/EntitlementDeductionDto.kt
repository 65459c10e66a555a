/*
 * Gson model of one entitlement deduction, made of the period it covers, the duration deducted and
 * its HAL links.
 */
package features.absence.planned.data.dtos

import app.absence.dto.HalLinksDto
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.time.LocalDate

class EntitlementDeductionDto(
    @SerializedName("periodStart") val periodStart: LocalDate? = null,
    @SerializedName("periodEnd") val periodEnd: LocalDate? = null,
    @SerializedName("duration") val duration: DurationDto? = null,
    @SerializedName("_links") private val links: HalLinksDto? = null
) : Serializable
