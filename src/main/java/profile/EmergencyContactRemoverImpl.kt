/*
 * Removes an emergency contact by calling the profile API's delete operation directly. Errors from
 * that call reach the subscriber unchanged.
 */
package profile

import app.profile.ProfileApi2
import features.profile.domain.models.EmergencyContact
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable

class EmergencyContactRemoverImpl @Inject constructor(private val api: ProfileApi2) : EmergencyContactRemover {
    override fun removeEmergencyContact(contact: EmergencyContact): Completable =
        api.deleteEmergencyContact(contact)
}
