/*
 * Picks how a planned absence is persisted from its behaviour and the employee's contract flags.
 * OTHER_ABSENCE goes to OtherAbsenceRepository calls; every other behaviour goes to
 * PlannedAbsenceRepository, sometimes chained to AbsenceFactory.create with the id the repository
 * returns. The duration helpers mutate the passed absence while the Completable is built, before
 * anyone subscribes.
 */
package features.absence.planned.domain.usecases

import absence.planned.util.endDate
import absence.planned.util.startDate
import features.absence.common.domain.models.Behaviour
import features.absence.common.domain.models.DayOption
import features.absence.common.domain.models.Duration
import features.absence.planned.data.OtherAbsenceRepository
import features.absence.planned.data.PlannedAbsenceRepository
import features.absence.planned.domain.models.HolidayPeriod
import features.absence.planned.domain.models.PlannedAbsence
import features.profile.domain.models.Contract
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class PlannedAbsenceCreator @Inject constructor(
    private val dataSource: PlannedAbsenceRepository,
    private val factory: AbsenceFactory,
    private val repository: OtherAbsenceRepository
) : AbsenceContractUseCase {
    override fun execute(absence: PlannedAbsence, contract: Contract?, withNote: Boolean): Completable {
        val userId = absence.userId
        // A null contract makes all three flags false, so such absences fall through to the
        // hours-based checks at the end of each branch.
        val isVariableHours = contract?.isVariableHours == true
        val isVariableDays = contract?.isVariableDays == true
        val isCasual = contract?.isCasual == true

        return when (absence.absenceType.behaviour) {
            Behaviour.OTHER_ABSENCE -> selectForOtherAbsence(absence, isVariableHours, isVariableDays, isCasual, withNote)
            else -> selectCreation(absence, isVariableHours, isVariableDays, userId, withNote)
        }
    }

    private fun selectCreation(
        absence: PlannedAbsence,
        isVariableHours: Boolean,
        isVariableDays: Boolean,
        userId: Int,
        withNote: Boolean
    ): Completable {
        // Branch order matters here. A contract with both variable days and variable hours takes a
        // day path, and the casual flag is not consulted.
        return when {
            isVariableDays && withNote -> createWithDuration(userId, absence)
            isVariableDays && !withNote -> createHalfDay(userId, absence)
            isVariableHours -> dataSource.createAbsenceRequest(userId, absence)
                .flatMapCompletable {
                    // The factory receives a copy carrying the new id; the caller's absence keeps
                    // its old id.
                    val absence = absence.copy(id = it)
                    factory.create(absence)
                }
            // Whole-day absences are created and their returned id is discarded. If either end is
            // in hours, the dates are updated instead.
            !absence.start.isInHours() && !absence.end.isInHours() -> dataSource.createAbsence(userId, absence).ignoreElement()
            else -> dataSource.updateAbsenceDates(userId, absence)
        }
    }

    private fun selectForOtherAbsence(
        absence: PlannedAbsence,
        isVariableHours: Boolean,
        isVariableDays: Boolean,
        isCasual: Boolean,
        withNote: Boolean
    ): Completable {
        // Here variable hours is checked first, so it outranks variable days, and casual contracts
        // confirm just as variable hours does.
        return when {
            isVariableHours -> repository.confirmAbsence(absence)
            isVariableDays && withNote -> createWithAdjustedDuration(absence)
            isVariableDays && !withNote -> createWithoutDuration(absence)
            isCasual -> repository.confirmAbsence(absence)
            !absence.start.isInHours() && !absence.end.isInHours() -> repository.uploadAbsence(absence)
            else -> repository.updateAbsence(absence)
        }
    }

    private fun createHalfDay(userId: Int, absence: PlannedAbsence): Completable {
        return dataSource.createAbsence(userId, absence)
            .ignoreElement()
    }

    private fun createWithDuration(userId: Int, absence: PlannedAbsence): Completable {
        val start = absence.start
        val end = absence.end
        val isSingleDay = absence.endDate == absence.startDate

        // A single day counts as half a day when either end is a half day
        if (isSingleDay) {
            val duration = when {
                // For example, a one-day absence starting FIRST_HALF or ending SECOND_HALF gets
                // 0.5, and with other options on both ends it gets 1. Multi-day absences keep
                // their given duration and deductions.
                start.dayOption == DayOption.FIRST_HALF || end.dayOption == DayOption.SECOND_HALF -> Duration.of(.5f)
                else -> Duration.of(1f)
            }
            absence.duration = duration
            // The deduction is keyed by a period whose start and end fall on the same day, so an
            // existing entry for that period is overwritten.
            absence.deductions[HolidayPeriod(start.localDate, end.localDate)] = duration
        }

        return dataSource.createAbsence(userId, absence)
            .flatMapCompletable { idStr ->
                absence.id = idStr
                factory.create(absence)
            }
    }

    private fun createWithAdjustedDuration(absence: PlannedAbsence): Completable {
        val start = absence.start
        val end = absence.end
        val isSingleDay = absence.endDate == absence.startDate

        // This applies the same half-day rule as createWithDuration, but no deduction entry is
        // written before approval.
        if (isSingleDay) {
            absence.duration = when {
                start.dayOption == DayOption.FIRST_HALF || end.dayOption == DayOption.SECOND_HALF -> Duration.of(.5f)
                else -> Duration.of(1f)
            }
        }

        return repository.approveAbsence(absence)
    }

    private fun createWithoutDuration(absence: PlannedAbsence): Completable {
        return repository.uploadAbsence(absence)
    }
}
