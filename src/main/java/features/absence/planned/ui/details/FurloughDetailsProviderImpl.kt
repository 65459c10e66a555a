/*
 * Handles loadFurlough by passing the furlough id straight to an injected use case and returning
 * that use case's Completable.
 */
package features.absence.planned.ui.details

import absence.repository.ConflictRepository
import common.settings.AppPreferences
import common.settings.ProfileStore
import eap.presentation.EapBannerSource
import features.absence.planned.domain.usecases.AbsenceDeleteUseCase
import features.absence.planned.domain.usecases.CreatePlannedAbsenceUseCase
import features.absence.planned.domain.usecases.PlannedAbsenceByIdUseCase
import features.absence.planned.domain.usecases.PlannedAbsenceUseCase
import features.absence.planned.domain.usecases.UpdatePlannedAbsenceUseCase
import profile.ProfileRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class FurloughDetailsProviderImpl @Inject constructor(
    createAbsenceUseCase: CreatePlannedAbsenceUseCase,
    private val profiles: ProfileRepository,
    eapBannerSource: EapBannerSource,
    private val featureFlags: ConflictRepository,
    plannedAbsenceByIdUseCase: PlannedAbsenceByIdUseCase,
    private val settings: AppPreferences,
    private val profileSettings: ProfileStore,
    updatePlannedAbsenceUseCase: UpdatePlannedAbsenceUseCase,
    plannedAbsenceUseCase: PlannedAbsenceUseCase,
    private val loadFurloughUseCase: AbsenceDeleteUseCase
) : FurloughDetailsProvider {
    /**
     * The id is passed through without any check, so how an empty or unknown id is handled depends
     * on the use case.
     */
    override fun loadFurlough(furloughId: String): Completable {
        // No scheduler or error handling is added here. Completion and errors come from the use
        // case's Completable as it is.
        return loadFurloughUseCase.execute(furloughId)
    }

}
