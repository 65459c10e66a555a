/*
 * Converts pension details to a JSON object in three steps: it copies five fields into a
 * PensionEnrolment, serialises that with create().toJson, and parses the resulting string back
 * into a JSONObject.
 */
package app.profile

import app.gson.create
import features.profile.domain.models.PensionDetails
import features.profile.remote.PensionEnrolment
import org.json.JSONObject

object PensionDetailsMapper {
    fun toJson(details: PensionDetails): JSONObject {
        return JSONObject(
            create().toJson(
                PensionEnrolment(
                    details.formCompleted,
                    details.optedOut,
                    details.enrolmentDate,
                    details.employeeDeductionsAmount,
                    details.employerContributionAmount
                )
            )
        )
    }
}
