/*
 * Sensitive identity data from a profile: tax code, National Insurance number, passport, visa,
 * dbs, driving licence and HAL links. Every field is nullable, so each part can be absent.
 */
package features.profile.remote

import app.absence.dto.HalLinksDto
import com.google.gson.annotations.SerializedName

class SensitiveDto {
    @SerializedName("taxCode")
    val taxCode: String? = null

    @SerializedName("nationalInsuranceNumber")
    val nationalInsuranceNumber: String? = null

    /**
     * PassportDto and VisaDto each provide a no-arg constructor with placeholder values.
     */
    @SerializedName("passport")
    val passport: PassportDto? = null

    @SerializedName("visa")
    val visa: VisaDto? = null

    @SerializedName("dbs")
    val dbs: FollowUp? = null

    @SerializedName("drivingLicence")
    val drivingLicence: IdentityDocument? = null

    @SerializedName("_links")
    val _links: HalLinksDto? = null
}
