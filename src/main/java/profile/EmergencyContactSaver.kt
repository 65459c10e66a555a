/*
 * Contract for saving one emergency contact, reporting completion or failure.
 */
package profile

import features.profile.domain.models.EmergencyContact
import io.reactivex.rxjava3.core.Completable

interface EmergencyContactSaver {
    fun saveEmergencyContact(contact: EmergencyContact): Completable
}
