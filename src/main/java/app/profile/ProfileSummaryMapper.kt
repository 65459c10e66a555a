/*
 * Builds a profile summary from raw profile JSON, reading personal info from the "_embedded"
 * object and the icon URL from "_links.icon.href".
 */
package app.profile

import app.util3.JsonHelpers.getJsonObjectByPath
import app.util3.JsonHelpers.getStringByPath
import features.profile.domain.models.ProfileSummary
import org.json.JSONException
import org.json.JSONObject

object ProfileSummaryMapper {
    @Throws(JSONException::class)
    fun toProfileSummary(employeeId: Int, json: JSONObject): ProfileSummary {
        // A missing "_embedded" is replaced by an empty object, which makes toPersonalInfo throw
        // JSONException because "personal" is absent.
        val embedded = getJsonObjectByPath(json, "_embedded")
        return ProfileSummary(
            employeeId,
            PersonalInfoMapper.toPersonalInfo(embedded ?: JSONObject()),
            getStringByPath(json, "_links.icon.href")
        )
    }
}
