/*
 * Implements the update contract by calling the profile API's add operation with the contact and
 * the collection's HAL links. It returns that Completable unchanged.
 */
package profile

import app.profile.ProfileApi2
import common.data.HalLinksForCollection
import features.profile.domain.models.EmergencyContact
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable

class EmergencyContactUpdaterImpl @Inject constructor(private val api: ProfileApi2) : EmergencyContactUpdater {
    override fun updateEmergencyContact(contact: EmergencyContact, collection: HalLinksForCollection): Completable =
        api.addEmergencyContact(contact, collection)
}
