/*
 * Serialises a termination into JSON for its update, with the date under the key "on".
 */
package app.profile

import app.util3.JsonHelpers.putAllFromMap
import features.profile.domain.models.Termination
import org.json.JSONObject

object TerminationMapper {
    fun toJson(termination: Termination): JSONObject {
        val json = JSONObject()
        // The date and both flags go in unchanged; only the free-text reason and details pass
        // through emptyToNull, so "" is sent as null.
        putAllFromMap(
            json, mapOf(
                "on" to termination.terminationDate,
                "reason" to emptyToNull(termination.reason),
                "details" to emptyToNull(termination.details),
                "exitInterviewPerformed" to termination.exitInterviewPerformed,
                "suitableForReengagement" to termination.suitableForReengagement
            )
        )
        return json
    }
}
