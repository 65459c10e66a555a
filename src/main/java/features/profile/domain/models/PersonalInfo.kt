/*
 * Serializable personal profile data from which an edit right and a today-is-birthday flag are
 * derived.
 */
package features.profile.domain.models

import common.data.HalLinksForMandatoryItem
import java.io.Serializable
import java.time.LocalDate

data class PersonalInfo(
    val name: Name,
    val dateOfBirth: LocalDate? = null,
    val sex: String = "",
    val address: Address = Address(),
    val contact: Contact,
    val halLinks: HalLinksForMandatoryItem = HalLinksForMandatoryItem()
) : Serializable {
    /**
     * Read once at construction from the links, which default to a fresh instance when none are
     * given.
     */
    val canEdit: Boolean = halLinks.canEdit
    /**
     * Compares only month and day with today's date in the system clock's zone, ignoring the year,
     * and gives false when there is no date of birth; a 29 February birthday matches only in leap
     * years.
     */
    val isBirthday: Boolean
        get() = dateOfBirth?.let {
            it.monthValue == LocalDate.now().monthValue && it.dayOfMonth == LocalDate.now().dayOfMonth
        } ?: false
}
