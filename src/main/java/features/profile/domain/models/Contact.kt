/*
 * Contact details of the employee. Phone fields are plain text, and editing is allowed only when
 * the HAL links permit it.
 */
package features.profile.domain.models

import common.data.HalLinksForMandatoryItem
import java.io.Serializable

/**
 * The employee's own emails and phone numbers.
 */
data class Contact(
    val accountEmail: String,
    val personalEmail: String = "",
    val mobile: String = "",
    val work: String = "",
    val extension: String = "",
    val home: String = "",
    val halLinks: HalLinksForMandatoryItem = HalLinksForMandatoryItem()
) : Serializable {
    /**
     * These getters return the raw fields under phone-number names; they do no formatting.
     */
    val mobilePhoneNumber: String get() = mobile
    val workPhoneNumber: String get() = work
    val workExtensionNumber: String get() = extension
    val homePhoneNumber: String get() = home
    val canEdit: Boolean get() = halLinks.canEdit
}
