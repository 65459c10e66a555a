/*
 * Saves an edited planned absence by choosing a repository call from its paid type and the change
 * flags. Paid types go through OtherAbsenceRepository in createAndAdjust, and others go through
 * PlannedAbsenceRepository in createForContract, where adjustDeduction can append
 * AbsenceFactory.create. Both paths may rewrite the start day option on the passed absence before
 * the call.
 */
package features.absence.planned.domain.usecases

import absence.planned.util.endDayOption
import absence.planned.util.isHalfDayRange
import absence.planned.util.isPaidType
import absence.planned.util.isSingleDay
import absence.planned.util.setStartDayOption
import features.absence.planned.data.OtherAbsenceRepository
import features.absence.planned.data.PlannedAbsenceRepository
import features.absence.planned.domain.models.PlannedAbsence
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable

class PlannedAbsenceSaverImpl @Inject constructor(
    private val dataSource: PlannedAbsenceRepository,
    private val factory: AbsenceFactory,
    private val repository: OtherAbsenceRepository
) : PlannedAbsenceSaver {
    override fun asCompletable(
        absence: PlannedAbsence,
        startChanged: Boolean,
        endChanged: Boolean,
        adjustDuration: Boolean,
        adjustDeduction: Boolean
    ): Completable {
        return if (absence.isPaidType) {
            createAndAdjust(absence, startChanged, endChanged, adjustDuration, adjustDeduction)
        } else {
            // adjustDuration is not passed here, so it has no effect on non-paid absences.
            createForContract(absence, startChanged, endChanged, adjustDeduction)
        }
    }

    private fun createForContract(
        absence: PlannedAbsence,
        startChanged: Boolean,
        endChanged: Boolean,
        adjustDeduction: Boolean
    ): Completable {
        return when {
            // startChanged is checked before endChanged, so when both changed only the removal
            // path runs. andThen subscribes to the factory only after the removal completes.
            startChanged && adjustDeduction -> {
                dataSource.removeAbsence(absence)
                    .andThen(factory.create(absence))
            }

            startChanged && !adjustDeduction -> {
                dataSource.removeAbsence(absence)
            }

            endChanged && adjustDeduction -> {
                createDefault(absence)
                    .andThen(factory.create(absence))
            }

            endChanged && !adjustDeduction -> {
                createDefault(absence)
            }

            absence.start.isInHours() -> {
                dataSource.submitAbsence(absence)
            }

            else -> createDefault(absence)
        }
    }

    private fun createAndAdjust(
        absence: PlannedAbsence,
        startChanged: Boolean,
        endChanged: Boolean,
        adjustDuration: Boolean,
        adjustDeduction: Boolean
    ): Completable {
        // A full single day gets its start option copied from its end option so both ends agree;
        // half-day ranges keep theirs.
        if (absence.isSingleDay && !absence.isHalfDayRange) {
            absence.setStartDayOption(absence.endDayOption)
        }

        // A start change or a duration adjustment always submits, whatever endChanged and
        // adjustDeduction say.
        return if (startChanged || adjustDuration) {
            repository.submitAbsence(absence)
        } else {
            when {
                endChanged && adjustDeduction -> repository.rejectAbsence(absence)
                endChanged && !adjustDeduction -> repository.cancelAbsence(absence)
                absence.start.isInHours() -> repository.archiveAbsence(absence)
                else -> repository.cancelAbsence(absence)
            }
        }
    }

    private fun createDefault(absence: PlannedAbsence): Completable {
        // Unlike createAndAdjust, this copies the end option onto any single-day absence, half-day
        // ranges included.
        if (absence.isSingleDay) absence.setStartDayOption(absence.endDayOption)
        return dataSource.updateAbsence(absence)
    }
}
