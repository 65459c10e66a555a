package features.absence.planned.ui

import io.reactivex.rxjava3.core.Single

/**
 * Interactor which is responsible for providing header with information regarding the furlough and the
 * list of planned absences
 */
interface PlannedHeaderInteractor {
    val employeeId: Int
    fun observe(): Single<AbsenceListState>
    /**
     * Must be called before observe, since observe reads the employee and year set here.
     */
    fun withParameters(params: Map<String, String?>?): PlannedHeaderInteractor
}
