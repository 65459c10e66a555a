/*
 * Carries out shift actions through the shift API and looks up employees. Fetches for a single
 * shift follow a link stored on that shift. They then either copy the caller's conflictsMap onto
 * the result or resolve the result against conflict entries for its dates.
 */
package features.shifts.ui

import data.ShiftsRepository
import features.absence.common.domain.models.LocalDateRange
import features.employees.domain.models.EmployeeSummary
import features.shifts.domain.Shift
import features.shifts.domain.ShiftConflictResolver
import features.shifts.domain.ShiftRequestFactory
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import app.rota.shifts.AbsenceSource
import app.staff.EmployeeRepository
import app.rotas.dto.LegacyConflicts

class ShiftDataSourceImpl @Inject constructor(
    private val employeeRepository: EmployeeRepository,
    private val shiftApi: ShiftsRepository,
    private val rotaRepository: AbsenceSource,
    private val shiftMergerImpl: ShiftConflictResolver,
    private val shiftCalculator: ShiftRequestFactory
) : ShiftDataSource {

    /**
     * Follows the shift's accept link; if links or that link is null, an error Single is returned
     * instead.
     */
    override fun updateShift(shift: Shift): Single<Shift> = shift.links?.accept?.let {
        shiftApi.getShiftFromUrl(it)
            .map { updatedShift -> updatedShift.mergeShiftBreaks(shift) }
    } ?: Single.error(Error("URL is null"))

    override fun acceptShift(shift: Shift): Completable = declineShift(shift)

    /**
     * Same shape as updateShift, but uses the decline link and getShiftById.
     */
    override fun deleteShift(shift: Shift): Single<Shift> = shift.links?.decline?.let {
        shiftApi.getShiftById(it)
            .map { shiftUpdate ->
                shiftUpdate.mergeShiftNotes(shift)
            }
    } ?: Single.error(Error("URL is null"))

    override fun declineShift(shift: Shift): Completable = shiftCalculator.createRequest(shift)

    override fun getEmployees(): Single<List<EmployeeSummary>> = employeeRepository.getEmployees()

    /**
     * The fetched shift's own start and end dates set the range of conflict entries loaded.
     */
    override fun fetchShiftByUrl(url: String): Single<Shift> = shiftApi.getShiftFromLink(url)
        .flatMap(::loadShiftForRange)

    private fun loadShiftForRange(shift: Shift) = rotaRepository.asSingle(
        LocalDateRange(
            shift.startDateTimeOffset.toLocalDate(),
            shift.endDateTimeOffset.toLocalDate()
        ), true
    ).map { selectShift(it, shift) }

    /**
     * first() throws if resolve returns an empty list, and the error fails the Single.
     */
    private fun selectShift(updatedShifts: List<LegacyConflicts>, userShift: Shift) =
        shiftMergerImpl.resolve(updatedShifts, listOf(userShift)).first()

    /**
     * Both helpers keep every field of the fetched shift except conflictsMap, which comes from the
     * caller's shift.
     */
    private fun Shift.mergeShiftBreaks(userShift: Shift) = this.copy(conflictsMap = userShift.conflictsMap)
    private fun Shift.mergeShiftNotes(userShift: Shift) = this.copy(conflictsMap = userShift.conflictsMap)
}
