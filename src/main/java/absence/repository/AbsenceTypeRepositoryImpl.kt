/*
 * Loads absence types for a profile from the remote source. The Observable path then may append an
 * Overtime type and always removes Furlough. Whether Overtime is added depends on two things:
 * whether the profile is the signed-in user's, and that user's overtime settings.
 */
package absence.repository

import app.util.without
import common.settings.ProfileStore
import features.absence.common.data.AbsenceTypeRepository as AbsenceTypeDataSource
import features.absence.common.domain.models.AbsenceType
import overtime.settings.repository.OvertimeRepository
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class AbsenceTypeRepositoryImpl @Inject constructor(
    private val absenceRemoteSource: AbsenceTypeDataSource,
    private val userSource: OvertimeRepository,
    profileStore: ProfileStore,
) : AbsenceTypeRepository {

    /**
     * Read once, at construction. If there is no employee profile this is null, so no profileId
     * can match it and every profile takes the branch that always appends Overtime.
     */
    private val userId: String? = profileStore.employeeProfile?.employeeId?.toString()

    override fun fetchAbsenceTypes(profileId: String): Single<List<AbsenceType>> {
        return absenceRemoteSource.getAbsenceTypes(profileId)
    }

    override fun fetchAbsenceTypesSingle(profileId: String): Observable<List<AbsenceType>> {
        // The source is a Single, so switchMap sees one list. Each value from the settings stream
        // then re-emits that list, with or without Overtime. Furlough is stripped last, after
        // Overtime has been decided, so it is removed on every path.
        return fetchAbsenceTypes(profileId)
            .toObservable()
            .switchMap { typesBeforeOvertime ->
                // For the signed-in user, overtime is only offered when enabled and eligible
                if (profileId == userId) {
                    // The list may be emitted again whenever settings change, so subscribers must
                    // expect more than one value.
                    userSource.observeSettings()
                        .toObservable()
                        .flatMap { settings ->
                            if (settings.isEnabled && settings.canLogOwn) {
                                Observable.just(typesBeforeOvertime.withOvertime())
                            } else {
                                Observable.just(typesBeforeOvertime)
                            }
                        }
                } else {
                    // Profiles other than the signed-in user's always get Overtime appended,
                    // without consulting settings.
                    Observable.just(typesBeforeOvertime.withOvertime())
                }
            }
            .map { types -> types.without(AbsenceType.Furlough::class) }
    }

    /**
     * Copies the list before adding, so the caller's list is not mutated; a list of two types
     * becomes three, with Overtime last.
     */
    private fun List<AbsenceType>.withOvertime() =
        toMutableList()
            .apply { add(AbsenceType.Overtime()) }
            .toList()
}
