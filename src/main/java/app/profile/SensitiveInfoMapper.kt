/*
 * Serialises sensitive info into JSON for its update request. The tax code and national insurance
 * number go at the top level, next to four sections (passport, visa, DBS and driving licence),
 * each given as a nested Kotlin map. The result is what the repository wraps as the PUT body sent
 * to the model's edit link.
 */
package app.profile

import app.util3.JsonHelpers.putAllFromMap
import features.profile.domain.models.Dbs
import features.profile.domain.models.DrivingLicence
import features.profile.domain.models.Passport
import features.profile.domain.models.SensitiveInfo
import features.profile.domain.models.Visa
import org.json.JSONObject

object SensitiveInfoMapper {
    fun toJson(sensitiveInfo: SensitiveInfo): JSONObject {
        val json = JSONObject()
        val passport: Passport = sensitiveInfo.passport
        val visa: Visa = sensitiveInfo.visa
        val dbs: Dbs = sensitiveInfo.dbs
        val licence: DrivingLicence = sensitiveInfo.drivingLicence
        // Unlike PersonalInfoMapper and TerminationMapper, no value passes through emptyToNull, so
        // empty strings are put exactly as they are held.
        putAllFromMap(
            json, mapOf(
                "taxCode" to sensitiveInfo.taxCode,
                "nationalInsuranceNumber" to sensitiveInfo.nationalInsuranceNumber,
                "passport" to mapOf(
                    "number" to passport.number,
                    "expiryDate" to passport.expiryDate,
                    "country" to passport.country
                ),
                "visa" to mapOf(
                    "number" to visa.number,
                    "expiryDate" to visa.expiryDate
                ),
                "dbs" to mapOf(
                    "checked" to dbs.checked,
                    "followUpDate" to dbs.followUpDate
                ),
                "drivingLicence" to mapOf(
                    "number" to licence.number,
                    "expiryDate" to licence.expiryDate,
                    "country" to licence.country,
                    "description" to licence.description
                )
            )
        )
        return json
    }
}
