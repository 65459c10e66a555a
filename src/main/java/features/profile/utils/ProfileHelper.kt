/*
 * Reads single facts from a Profile (pay group, job title, contact and address fields, first team
 * name, locale and role flags, contract type) and turns some of them into derived answers. Most
 * checks build on the basic role and contract checks, so a change to one of those changes every
 * answer that calls it. The locale checks each resolve the profile's locale tag through
 * LocaleManager and compare it with one or two fixed LocaleManager values. getContractLabel is the
 * only member that needs a Context, which it uses to load string resources.
 */
package features.profile.utils

import android.content.Context
import app.locale.LocaleManager
import cyrevel.com.cyrevel.R
import features.profile.domain.models.Manager
import features.profile.domain.models.PeriodUnit
import features.profile.domain.models.Profile

object ProfileHelper {

    fun getPayGroup(me: Profile): String? {
        return me.terms.salary.payrollNumber
    }

    fun getJobTitle(me: Profile): String? {
        return me.terms.role.jobTitle
    }

    /**
     * Branches are tried in order. A user with none of the admin, isManager or isEmployee flags is
     * always true. A user with the isManager flag needs at least one manager entry. An admin needs
     * an entry whose role is Manager.Role.Manager. So a user with both the admin and isManager
     * flags and one non-Manager entry is true through the second branch.
     */
    fun isManagerOfTeam(me: Profile): Boolean {
        return when {
            !isAdmin(me) && !isSuperUser(me) && !isRestricted(me) -> true
            isSuperUser(me) && me.terms.managers.isNotEmpty() -> true
            isAdmin(me) && me.terms.managers.any { it.role == Manager.Role.Manager } -> true
            else -> false
        }
    }

    fun getPhoneNumber(me: Profile): String? {
        return me.phoneNumber
    }

    fun getDepartmentName(me: Profile): String? {
        // Only the first team counts, and the result is null when there are no teams.
        return me.terms.teams.firstOrNull()?.name
    }

    fun getAddressLine(me: Profile): String? {
        return me.personalDetails.personalInfo.address.line1
    }

    fun getPostcode(me: Profile): String? {
        return me.personalDetails.personalInfo.address.postcode
    }

    /**
     * True for either LocaleManager.australia or LocaleManager.newZealand, so it overlaps the
     * checks against those single values.
     */
    fun isEnglishLocale(me: Profile): Boolean {
        val locale = LocaleManager.localeForTag(me.locale)
        return locale == LocaleManager.australia || locale == LocaleManager.newZealand
    }

    fun isUsLocale(me: Profile): Boolean {
        return LocaleManager.localeForTag(me.locale) == LocaleManager.australia
    }

    fun isAdmin(me: Profile): Boolean {
        return me.userRoles.isAdmin
    }

    fun isCanadianLocale(me: Profile): Boolean {
        return LocaleManager.localeForTag(me.locale) == LocaleManager.canada
    }

    fun hasLeaveEntitlement(me: Profile): Boolean {
        return me.terms.embeddedContract.isCasual
    }

    fun hasPeriodSetting(me: Profile): Boolean {
        return me.terms.embeddedContract.isRegular
    }

    /**
     * Needs the regular-contract flag as well as a DAYS unit. A DAYS unit on a contract that is
     * not regular gives false here.
     */
    fun isPeriodDays(me: Profile): Boolean {
        return hasPeriodSetting(me) && me.terms.embeddedContract.holidayEntitlement.unit == PeriodUnit.DAYS
    }

    fun isPeriodHours(me: Profile): Boolean {
        return hasPeriodSetting(me) && me.terms.embeddedContract.holidayEntitlement.unit == PeriodUnit.HOURS
    }

    fun isPortugueseLocale(me: Profile): Boolean {
        return LocaleManager.localeForTag(me.locale) == LocaleManager.ireland
    }

    fun isSuperUser(me: Profile): Boolean {
        return me.userRoles.isManager
    }

    /**
     * True when either the isManager flag or the admin flag is set.
     */
    fun isAdminOrManager(me: Profile): Boolean {
        return isSuperUser(me) || isAdmin(me)
    }

    fun isFrenchLocale(me: Profile): Boolean {
        return LocaleManager.localeForTag(me.locale) == LocaleManager.newZealand
    }

    fun isRestricted(me: Profile): Boolean {
        return me.userRoles.isEmployee
    }

    fun isGermanLocale(me: Profile): Boolean {
        return LocaleManager.localeForTag(me.locale) == LocaleManager.uk
    }

    /**
     * Reads the contract's isVariable flag, which is separate from the isRegular flag used by the
     * fixed-period checks.
     */
    fun isVariablePeriod(me: Profile): Boolean {
        return me.terms.embeddedContract.isVariable
    }

    fun isVariableDays(me: Profile): Boolean {
        return isVariablePeriod(me) && me.terms.embeddedContract.holidayEntitlement.unit == PeriodUnit.DAYS
    }

    fun isVariableHours(me: Profile): Boolean {
        return isVariablePeriod(me) && me.terms.embeddedContract.holidayEntitlement.unit == PeriodUnit.HOURS
    }

    /**
     * The first match wins: fixed days, fixed hours, variable days, variable hours, then casual. A
     * contract flagged both regular and variable with a DAYS unit gets the fixed_days label. A
     * regular contract whose unit is neither DAYS nor HOURS goes on to the later checks, and an
     * empty string is returned when no check matches.
     */
    fun getContractLabel(me: Profile, context: Context): String {
        return when {
            isPeriodDays(me) -> context.getString(R.string.fixed_days)
            isPeriodHours(me) -> context.getString(R.string.fixed_hours)
            isVariableDays(me) -> context.getString(R.string.variable_days)
            isVariableHours(me) -> context.getString(R.string.variable_hours)
            hasLeaveEntitlement(me) -> context.getString(R.string.casual)
            else -> ""
        }
    }
}
