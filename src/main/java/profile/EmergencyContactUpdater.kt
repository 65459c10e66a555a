/*
 * Contract that takes an emergency contact with its collection's HAL links and reports only
 * completion.
 */
package profile

import common.data.HalLinksForCollection
import features.profile.domain.models.EmergencyContact
import io.reactivex.rxjava3.core.Completable

interface EmergencyContactUpdater {
    fun updateEmergencyContact(contact: EmergencyContact, collection: HalLinksForCollection): Completable
}
