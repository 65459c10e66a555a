/*
 * Builds the JSON body for award details. Classification and awardOrAgreement each pass through
 * emptyToNull before applyValues writes them.
 */
package app.profile

import app.util3.applyValues
import features.profile.domain.models.AwardDetails
import org.json.JSONObject

internal object AwardDetailsJson {
    fun toJson(awardDetails: AwardDetails): JSONObject = JSONObject().applyValues {
        mapOf(
            "classification" to awardDetails.classification.emptyToNull(),
            "awardOrAgreement" to awardDetails.awardOrAgreement.emptyToNull()
        )
    }
}
