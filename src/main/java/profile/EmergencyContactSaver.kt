package profile

import features.profile.domain.models.EmergencyContact
import v8.Completable

/**
 * Saves a single emergency contact.
 */
interface EmergencyContactSaver {
    fun saveEmergencyContact(contact: EmergencyContact): Completable
}
