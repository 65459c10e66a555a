package profile

import features.profile.domain.models.EmergencyContact
import v8.Completable

/**
 * Removes a single emergency contact.
 */
interface EmergencyContactRemover {
    fun removeEmergencyContact(contact: EmergencyContact): Completable
}
