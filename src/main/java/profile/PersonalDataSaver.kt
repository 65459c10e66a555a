/*
 * Contract for saving three profile sections: personal info, sensitive info and contact details.
 * Each section gets its own Completable.
 */
package profile

import features.profile.domain.models.Contact
import features.profile.domain.models.PersonalInfo
import features.profile.domain.models.SensitiveInfo
import io.reactivex.rxjava3.core.Completable

interface PersonalDataSaver {
    fun savePersonalInfo(info: PersonalInfo): Completable
    fun saveSensitiveInfo(info: SensitiveInfo): Completable
    fun saveContact(contact: Contact): Completable
}
