/*
 * Builds a rota view model in several steps. It looks up a rota by name, then loads conflict
 * entries for the rota's dates and the signed-in user's profile in parallel. The shifts can be
 * reconciled with those entries, then they are grouped by day and packed with the rota and
 * profile.
 */
package features.shifts.ui

import common.settings.AppPreferences
import features.absence.common.domain.models.LocalDateRange
import features.shifts.domain.Rota
import features.shifts.domain.ShiftConflictResolver
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import profile.ProfileRepository
import app.rota.shifts.AbsenceSource
import app.rota.shifts.RotaLookup
import app.rota.shifts.ShiftDayGrouper

class RotaViewModelProviderImpl @Inject constructor(
    private val rotaRepository: ProfileRepository,
    private val employeeRepository: RotaLookup,
    private val shiftLoader: AbsenceSource,
    private val shiftCalculator: ShiftDayGrouper,
    private val shiftMergerZ: ShiftConflictResolver,
    private val settings: AppPreferences,
) : RotaViewModelProvider {

    /**
     * The profile is always the one for settings.loggedInUserId, not a caller-chosen user.
     */
    override fun getRotaViewModel(rotaName: String, ignoreConflicts: Boolean): Single<RotaViewModel> =
        getRotaAndCreateModel(
            settings.loggedInUserId,
            ignoreConflicts,
            employeeRepository.findRotaByName(rotaName)
        )

    private fun getRotaAndCreateModel(
        userId: Int,
        ignoreConflicts: Boolean,
        rota: Single<Rota>
    ): Single<RotaViewModel> {
        return rota.flatMap { rota ->
            val originalShifts = rota.shifts
            // When ignoreConflicts is true, the rota's shifts go through shiftMergerZ.resolve with
            // the loaded entries; otherwise they are used as stored.
            Single.zip(
                shiftLoader.asSingle(
                    LocalDateRange(
                        rota.startDate,
                        rota.endDate
                    )
                ),
                rotaRepository.getProfile(userId)
            ) { shifts, userProfile ->
                val mergedShifts = if (ignoreConflicts) shiftMergerZ.resolve(shifts, originalShifts)
                else originalShifts
                // blockingGet waits for the grouping inside the zip function, so that thread
                // stalls until grouping ends.
                RotaViewModel(
                    rota = rota,
                    profile = userProfile,
                    sortedShifts = shiftCalculator.groupShiftsByDay(mergedShifts).blockingGet()
                )
            }
        }
    }
}
