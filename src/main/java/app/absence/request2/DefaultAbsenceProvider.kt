package app.absence.request2

import androidx.compose.runtime.internal.StabilityInferred
import app.absence.lateness.LatenessQuery
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.planned.domain.usecases.MandatoryAbsenceProvider
import features.absence.planned.domain.usecases.OtherPlannedProvider
import features.absence.planned.domain.usecases.PlannedBaseAbsenceUseCase
import features.absence.sickness.domain.SicknessSource
import javax.inject.Inject
import app.toil.repository.ToilRepository
import io.reactivex.rxjava3.core.Single

/**
 * Default implementation of the [AbsenceProvider].
 */
@StabilityInferred(parameters = 0)
class DefaultAbsenceProvider @Inject constructor(
    private val holidayUseCase: PlannedBaseAbsenceUseCase,
    private val defaultUseCase: OtherPlannedProvider,
    private val latenessUseCase: LatenessQuery,
    private val sicknessUseCase: SicknessSource,
    private val timeUseCase: ToilRepository,
    private val mandatoryLeaveUseCase: MandatoryAbsenceProvider
): AbsenceProvider {

    /** Load the right absence for the given [userId]. */
    override fun loadAbsence(userId: Int, absenceId: String, type: AbsenceType): Single<out BaseAbsence> =
        when (type) {
            is AbsenceType.Holiday -> holidayUseCase.getPlannedBaseAbsenceById(userId, absenceId)
            is AbsenceType.Lateness -> latenessUseCase.getLatenessesForDays(userId, absenceId)
            is AbsenceType.Sickness -> sicknessUseCase.getSicknessAbsence(absenceId, userId)
            is AbsenceType.Toil -> timeUseCase.getTakenEntry(userId, absenceId)
            is AbsenceType.Overtime -> timeUseCase.getOvertimeEntry(userId, absenceId)
            is AbsenceType.MandatoryLeave -> mandatoryLeaveUseCase.findByIdAndName(userId, absenceId)
            else -> defaultUseCase.findOtherByIdAndName(userId, absenceId)
        }

    /** Load the right absence for the given [id]. */
    override fun loadAbsenceSummary(id: String, type: AbsenceType): Single<out BaseAbsence> =
        when (type) {
            is AbsenceType.Holiday -> holidayUseCase.getPlannedBaseAbsence(id)
            is AbsenceType.Sickness -> sicknessUseCase.getSickness(id)
            is AbsenceType.Toil -> timeUseCase.getToilByUrl(id)
            is AbsenceType.Overtime -> timeUseCase.getOvertimeByUrl(id)
            is AbsenceType.Lateness -> latenessUseCase.getLatenessesForEmployee(id)
            is AbsenceType.MandatoryLeave -> mandatoryLeaveUseCase.findByName(id)
            else -> defaultUseCase.findOtherByName(id)
        }

}
