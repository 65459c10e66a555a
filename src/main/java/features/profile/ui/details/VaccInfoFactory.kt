/*
 * Interface with a nested injectable implementation that converts a VaccInfo with toRecord and
 * returns ProfileApi's updateVaccinationStatus Completable for the given user id.
 */
package features.profile.ui.details

import features.profile.domain.models.VaccInfo
import features.profile.domain.models.toRecord
import javax.inject.Inject
import app.profile.ProfileApi
import io.reactivex.rxjava3.core.Completable

interface VaccInfoFactory {
  class VaccInfoFactoryImpl @Inject constructor(private val repository: ProfileApi) : VaccInfoFactory {
    override fun create(userId: String, info: VaccInfo): Completable {
      return repository.updateVaccinationStatus(userId, info.toRecord())
    }
  }

  fun create(userId: String, vaccInfo: VaccInfo): Completable
}
