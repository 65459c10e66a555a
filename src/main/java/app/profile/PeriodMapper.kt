/*
 * Builds the JSON for a period as an amount and a lowercase unit name; a null period yields an
 * empty object.
 */
package app.profile

import app.util3.JsonHelpers.putAllFromMap
import features.profile.domain.models.Period
import features.profile.domain.models.PeriodUnit
import java.util.Locale
import org.json.JSONObject

object PeriodMapper {
    /**
     * UNDEFINED becomes an empty string. Every other unit gives its enum name lowercased with the
     * English locale, so the result does not depend on the device locale.
     */
    private fun unitToString(unit: PeriodUnit): String {
        return if (unit == PeriodUnit.UNDEFINED) "" else unit.name.lowercase(Locale.ENGLISH)
    }

    fun toJson(period: Period?): JSONObject {
        val json = JSONObject()
        if (period != null) {
            putAllFromMap(
                json, mapOf(
                    "amount" to period.amount,
                    "unit" to unitToString(period.unit)
                )
            )
        }
        return json
    }
}
