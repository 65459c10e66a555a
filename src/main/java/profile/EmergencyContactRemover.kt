/*
 * Contract for deleting one emergency contact, reporting only completion or failure.
 */
package profile

import features.profile.domain.models.EmergencyContact
import io.reactivex.rxjava3.core.Completable

interface EmergencyContactRemover {
    fun removeEmergencyContact(contact: EmergencyContact): Completable
}
