/*
 * Translates personal information between profile JSON and the PersonalInfo model in both
 * directions. Reading requires the "personal" and "personalContact" objects. It builds the name,
 * address and contact, parses the date of birth and relabels sex through the ValueFormats helpers,
 * and parses the HAL links. Writing flattens the name, birth date, sex and address into a single
 * object, sends empty optional fields as null and turns the sex label back into its code.
 */
package app.profile

import app.util3.JsonHelpers.getJsonObjectByPath
import app.util3.JsonHelpers.getStringByPath
import app.util3.JsonHelpers.getStringOrEmpty
import app.util3.JsonHelpers.putAllFromMap
import common.data.HalLinksForMandatoryItem
import features.profile.domain.models.Address
import features.profile.domain.models.Contact
import features.profile.domain.models.Name
import features.profile.domain.models.PersonalInfo
import hal.HalLinksParser
import java.time.LocalDate
import org.json.JSONException
import org.json.JSONObject

object PersonalInfoMapper {
    /**
     * getJSONObject throws JSONException when "personal" or "personalContact" is missing, so a
     * caller passing an empty object gets an exception, not an empty model.
     */
    @Throws(JSONException::class)
    fun toPersonalInfo(json: JSONObject): PersonalInfo {
        val personal = json.getJSONObject("personal")
        val name = Name(
            getStringOrEmpty(personal, "title"),
            getStringOrEmpty(personal, "firstName"),
            getStringOrEmpty(personal, "middleName"),
            getStringByPath(personal, "lastName").orEmpty()
        )
        // Contact details come from a sibling of "personal", not from inside it, so both objects
        // must be present.
        val contact: Contact =
            ContactMapper.toContact(json.getJSONObject("personalContact"))
        val address = Address(
            getStringOrEmpty(personal, "address1"),
            getStringOrEmpty(personal, "address2"),
            getStringOrEmpty(personal, "address3"),
            getStringOrEmpty(personal, "town"),
            getStringOrEmpty(personal, "county"),
            getStringOrEmpty(personal, "postcode"),
            getStringOrEmpty(personal, "country")
        )
        // An empty string gives a null date of birth. Otherwise only the first ten characters are
        // parsed, so "1990-04-01T00:00:00" yields 1990-04-01, and a value shorter than ten
        // characters throws.
        val dateOfBirth: LocalDate? = parseDate(
            getStringOrEmpty(
                personal,
                "dateOfBirth"
            )
        )
        // "NonBinary" becomes the display label "Non-binary"; any other value passes through
        // unchanged.
        val sex: String? = toSexLabel(
            getStringOrEmpty(
                personal,
                "sex"
            )
        )
        // These links supply the edit URL that the repository later uses as the PUT target for
        // updatePersonalInfo.
        val halLinks: HalLinksForMandatoryItem = HalLinksParser.parse(getJsonObjectByPath(personal, "_links"))
        // sex.orEmpty() keeps the model's sex field non-null when the label comes back null.
        return PersonalInfo(
            name,
            dateOfBirth,
            sex.orEmpty(),
            address,
            contact,
            halLinks
        )
    }

    /**
     * Produces a flat object with every field at the top level, not nested under "personal" as
     * toPersonalInfo reads it.
     */
    fun toJson(personalInfo: PersonalInfo): JSONObject {
        val json = JSONObject()
        val name: Name = personalInfo.name
        val address: Address = personalInfo.address
        // Title, middle name, sex and address fields pass through emptyToNull, while first and
        // last name are put as they are. The date of birth is null when absent and otherwise its
        // ISO form, for example 1990-04-01. A "Non-binary" label is written back as "NonBinary".
        putAllFromMap(
            json, mapOf(
                "title" to emptyToNull(name.title),
                "firstName" to name.first,
                "middleName" to emptyToNull(name.middle),
                "lastName" to name.last,
                "dateOfBirth" to if (personalInfo.dateOfBirth == null) null else formatDate(
                    personalInfo.dateOfBirth
                ),
                "sex" to emptyToNull(toSexCode(personalInfo.sex).orEmpty()),
                "address1" to emptyToNull(address.line1),
                "address2" to emptyToNull(address.line2),
                "address3" to emptyToNull(address.line3),
                "town" to emptyToNull(address.town),
                "county" to emptyToNull(address.county),
                "postcode" to emptyToNull(address.postcode),
                "country" to emptyToNull(address.country)
            )
        )
        return json
    }
}
