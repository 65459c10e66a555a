/*
 * Flattens an EmergencyContact into one JSON object. The nested name, address and contact-number
 * parts become top-level keys such as firstName, address1 and mobilePhone. Every string goes
 * through emptyToNull first, while primaryContact is written as given. The key names are the wire
 * format, so renaming one changes what the server receives.
 */
package app.profile

import app.util3.applyValues
import features.profile.domain.models.EmergencyContact
import org.json.JSONObject

internal object EmergencyContactJson {
    fun toJson(emergencyContact: EmergencyContact): JSONObject = JSONObject().applyValues {
        val name = emergencyContact.name
        val address = emergencyContact.address
        val contactNumbers = emergencyContact.contactNumbers
        // Address lines line1 to line3 map to address1 to address3.
        mapOf(
            "title" to name.title.emptyToNull(),
            "firstName" to name.first.emptyToNull(),
            "lastName" to name.last.emptyToNull(),
            "address1" to address.line1.emptyToNull(),
            "address2" to address.line2.emptyToNull(),
            "address3" to address.line3.emptyToNull(),
            "town" to address.town.emptyToNull(),
            "county" to address.county.emptyToNull(),
            "postcode" to address.postcode.emptyToNull(),
            "country" to address.country.emptyToNull(),
            "mobilePhone" to contactNumbers.mobilePhoneNumber.emptyToNull(),
            "homePhone" to contactNumbers.homePhoneNumber.emptyToNull(),
            "workPhone" to contactNumbers.workPhoneNumber.emptyToNull(),
            "relationship" to emergencyContact.relationship.emptyToNull(),
            "primaryContact" to emergencyContact.primaryContact
        )
    }
}
