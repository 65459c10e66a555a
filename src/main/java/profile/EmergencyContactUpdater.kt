package profile

import common.data.HalLinksForCollection
import features.profile.domain.models.EmergencyContact
import v8.Completable

/**
 * Sends a contact update together with its HAL link collection.
 */
interface EmergencyContactUpdater {
    fun updateEmergencyContact(contact: EmergencyContact, collection: HalLinksForCollection): Completable
}
