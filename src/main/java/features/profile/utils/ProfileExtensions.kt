/*
 * Gives call sites receiver-style access to the ProfileHelper checks on a Profile. Each one only
 * forwards to ProfileHelper, except the pension check. That check parses the profile's locale tag
 * itself and compares the result with two LocaleManager constants.
 */
package features.profile.utils

import android.content.Context
import app.locale.LocaleManager
import features.profile.domain.models.Profile

/*
 * Receiver forms of the ProfileHelper checks, for call sites that read them off a profile.
 */

fun Profile.getAddressLine(): String? = ProfileHelper.getAddressLine(this)

fun Profile.getDepartmentName(): String? = ProfileHelper.getDepartmentName(this)

fun Profile.getJobTitle(): String? = ProfileHelper.getJobTitle(this)

fun Profile.getPayGroup(): String? = ProfileHelper.getPayGroup(this)

fun Profile.getPhoneNumber(): String? = ProfileHelper.getPhoneNumber(this)

fun Profile.getPostcode(): String? = ProfileHelper.getPostcode(this)

fun Profile.getContractLabel(context: Context): String = ProfileHelper.getContractLabel(this, context)

fun Profile.isAdmin(): Boolean = ProfileHelper.isAdmin(this)

fun Profile.isGermanLocale(): Boolean = ProfileHelper.isGermanLocale(this)

fun Profile.isPortugueseLocale(): Boolean = ProfileHelper.isPortugueseLocale(this)

fun Profile.isUsLocale(): Boolean = ProfileHelper.isUsLocale(this)

/**
 * Locales whose pension schemes take an employer contribution besides the employee's own:
 * Australia and New Zealand.
 */
fun Profile.isPensionContributionLocale(): Boolean {
    // The tag is parsed through LocaleManager and compared by equality. Any other locale, or a tag
    // it cannot match, gives false.
    val profileLocale = LocaleManager.localeForTag(locale)
    return profileLocale == LocaleManager.australia || profileLocale == LocaleManager.newZealand
}

val Profile.hasVariableDays: Boolean
    get() = ProfileHelper.isVariableDays(this)

val Profile.hasVariableHours: Boolean
    get() = ProfileHelper.isVariableHours(this)
