/*
 * Routes the fetch by absence type. Holidays and mandatory leave go through
 * PlannedBaseAbsenceUseCase, and every other type goes through OtherPlannedProvider. The fetched
 * absence is then zipped with the profiles of the logged-in user and the edited user. Only the
 * canApprove flag in its permissions is rewritten.
 */
package features.absence.planned.domain.usecases

import absence.planned.util.isPending
import common.settings.AppPreferences
import features.absence.common.domain.models.AbsenceType
import features.absence.planned.domain.models.PlannedAbsence
import features.profile.domain.models.Profile
import profile.ProfileRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 *  Fetches a [PlannedAbsence] and lets it be approved when it is pending and the logged in user
 *  manages the edited user.
 */
class CreatePlannedAbsenceUseCaseImpl @Inject constructor(
  private val plannedBaseAbsenceUseCase: PlannedBaseAbsenceUseCase,
  private val otherPlannedProvider: OtherPlannedProvider,
  private val profileRepository: ProfileRepository,
  private val appPreferences: AppPreferences
) : CreatePlannedAbsenceUseCase {

  override fun execute(
    userId: Int,
    guid: String,
    absenceType: AbsenceType,
    dataId: String
  ): Single<PlannedAbsence> {
    // The base use case decides for itself whether to load by dataId or guid. For other types,
    // dataId is passed to findByReference as absenceId.
    val bySingle = when (absenceType) {
      is AbsenceType.Holiday,
      is AbsenceType.MandatoryLeave -> {
        plannedBaseAbsenceUseCase.getPlannedAbsence(
          userId = userId,
          guid = guid,
          dataId = dataId
        )
      }
      else -> {
        otherPlannedProvider.findByReference(
          userId = userId,
          absenceId = dataId,
          guid = guid
        )
      }
    }

    // Single.zip subscribes to all three sources and fails if any of them fails. If permissions is
    // null, ?.copy leaves it null, so canApprove is set only when permissions exist.
    return Single.zip(
      bySingle,
      profileRepository.getProfile(
        id = appPreferences.loggedInUserId
      ),
      profileRepository.getProfile(
        id = userId
      ),
      { absence: PlannedAbsence,
        loggedInUser: Profile,
        editUser: Profile ->
          absence.copy(
            permissions = absence.permissions?.copy(
              canApprove = editUser.isManagedBy(loggedInUser) && absence.isPending
            )
          )
      }
    )
  }
}
