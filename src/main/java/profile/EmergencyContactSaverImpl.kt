/*
 * Saves an emergency contact by passing it straight to the profile API's update call, with no
 * local checks or mapping.
 */
package profile

import app.profile.ProfileApi2
import features.profile.domain.models.EmergencyContact
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable

class EmergencyContactSaverImpl @Inject constructor(private val api: ProfileApi2) : EmergencyContactSaver {
    override fun saveEmergencyContact(contact: EmergencyContact): Completable =
        api.updateEmergencyContact(contact)
}
