/*
 * Saves each personal-data section through the profile API only when its canEdit flag is set. A
 * non-editable section completes at once without a request, so callers can chain or merge all
 * three saves whatever the permissions.
 */
package profile

import app.profile.ProfileApi2
import features.profile.domain.models.Contact
import features.profile.domain.models.PersonalInfo
import features.profile.domain.models.SensitiveInfo
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable

class PersonalDataSaverImpl @Inject constructor(private val api: ProfileApi2) : PersonalDataSaver {
    override fun savePersonalInfo(info: PersonalInfo): Completable =
        if (info.canEdit) api.updatePersonalInfo(info) else Completable.complete()

    override fun saveSensitiveInfo(info: SensitiveInfo): Completable =
        if (info.canEdit) api.updateSensitiveInfo(info) else Completable.complete()

    override fun saveContact(contact: Contact): Completable =
        if (contact.canEdit) api.updateContact(contact) else Completable.complete()
}
