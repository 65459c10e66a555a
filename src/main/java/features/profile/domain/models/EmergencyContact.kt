/*
 * Holds one emergency contact with its links, and overrides equality to compare only the contact
 * details.
 */
package features.profile.domain.models

import common.data.HalLinksForCollectionItem
import java.io.Serializable

data class EmergencyContact(
    val name: ContactName,
    val address: Address,
    val contactNumbers: ContactNumbers,
    val relationship: String,
    val primaryContact: Boolean,
    val halLinks: HalLinksForCollectionItem,
) : Serializable {
    // Links are not part of equality
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmergencyContact) return false
        // A contact whose details match but whose links differ counts as equal. This lets the
        // containsAll check in EmergencyContacts match contacts whatever their links.
        return other.name == name && other.address == address && other.contactNumbers == contactNumbers &&
            other.relationship == relationship && other.primaryContact == primaryContact
    }
}
