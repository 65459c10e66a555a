/*
 * Reads a contact from JSON and writes one back. toContact takes six string fields plus parsed HAL
 * links. toJson writes five keys, which are the same ones toContact reads except accountEmail.
 */
package app.profile

import app.util3.applyValues
import app.util3.getStringOrEmpty
import features.profile.domain.models.Contact
import hal.HalLinksParser
import org.json.JSONObject

internal object ContactMapper {
    /**
     * getJSONObject throws JSONException when _links is missing or is not an object, so toContact
     * fails rather than returning a partial Contact.
     */
    fun toContact(json: JSONObject): Contact = Contact(
        accountEmail = json.getStringOrEmpty("accountEmail"),
        personalEmail = json.getStringOrEmpty("personalEmail"),
        mobile = json.getStringOrEmpty("mobilePhone"),
        work = json.getStringOrEmpty("workPhone"),
        extension = json.getStringOrEmpty("workExtension"),
        home = json.getStringOrEmpty("homePhone"),
        halLinks = HalLinksParser.parse(json.getJSONObject("_links"))
    )

    fun toJson(contact: Contact): JSONObject = JSONObject().applyValues{
        mapOf("personalEmail" to contact.personalEmail.emptyToNull(),
            "mobilePhone" to contact.mobilePhoneNumber.emptyToNull(),
            "homePhone" to contact.homePhoneNumber.emptyToNull(),
            "workPhone" to contact.workPhoneNumber.emptyToNull(),
            "workExtension" to contact.workExtensionNumber.emptyToNull())
    }
}
