/*
 * Gathers the conflicts shown for a rota range by combining three concurrent lookups with checks
 * against the shifts being edited. Single.zip emits only when the rota slots, rota shifts and
 * employee list have all succeeded, and it fails if any of them fails. combineConflicts appends
 * termination conflicts for employees ended by the range end and deleted-employee conflicts for
 * shift participants missing from the employee list.
 */
package features.rotas.rotaplus

import common.settings.AppPreferences
import features.employees.domain.models.EmployeeSummary
import features.shifts.domain.Shift
import java.time.LocalDate
import javax.inject.Inject
import app.staff.EmployeeRepository
import io.reactivex.rxjava3.core.Single

interface GetRotaConflictsUseCase {
    fun getRotaConflicts(startDate: LocalDate, endDate: LocalDate, shifts: List<Shift>, clearCache: Boolean): Single<List<ShiftConflictBase>>

    class Imp @Inject constructor(private val rotaRepository: RotaRepository,
                                  private val shiftRepository: EmployeeRepository,
                                  private val settings: AppPreferences) : GetRotaConflictsUseCase {

        override fun getRotaConflicts(startDate: LocalDate, endDate: LocalDate, shifts: List<Shift>, clearCache: Boolean): Single<List<ShiftConflictBase>> {
            // The cache is cleared before the three requests are built, so a refresh asks for data
            // within the same call.
            if (clearCache) {
                rotaRepository.clearCache()
            }
            return Single.zip(
                    rotaRepository.getRotaSlotsForRange(startDate, endDate),
                    rotaRepository.getShiftsForRange(startDate, endDate),
                    shiftRepository.getEmployees(true, false),
                    { rotaSlotConflicts, shiftConflicts, employees ->
                        combineConflicts(shifts, endDate, rotaSlotConflicts, shiftConflicts, employees)
                    })
        }

        private fun combineConflicts(shifts: List<Shift>, date: LocalDate, rotaSlotConflicts: List<ShiftConflictBase>, shiftConflicts: List<ShiftConflictBase>, employees: List<EmployeeSummary>): List<ShiftConflictBase> {
            // This keeps terminated employees plus those whose termination date falls on or before
            // endDate; with no date and no termination, the employee is left out.
            val terminationConflicts: List<ShiftConflictBase> = employees
                .filter { it.isTerminated || isEmployeeActiveOn(it, date) }
                .map {
                    it.let { employee ->
                        val isCurrentUser = employee.id == settings.loggedInUserId
                        // The logged-in user is named "You" and flagged as the current user.
                        val firstName = if (isCurrentUser) "You" else employee.name.first
                        TerminationConflict(firstName, isCurrentUser, employee.isTerminated, employee.terminationDate, employee.id.toString())
                    }
                }

            // Each participant is checked once by userId, and ids are compared as strings, so a
            // participant whose id matches no employee is reported as deleted.
            val deletedEmployeeConflicts: Sequence<ShiftConflictBase> = shifts
                .asSequence()
                .map { it.participant }
                .distinctBy { it.userId }
                .filter { shiftParticipant -> employees.none { it.id.toString() == shiftParticipant.userId } }
                .map {
                    DeletedEmployeeConflict(it.userId)
                }

            // The order is rota slot, shift, termination, then deleted-employee conflicts; the
            // lazy sequence is evaluated here when it is appended to the list.
            return rotaSlotConflicts + shiftConflicts + terminationConflicts + deletedEmployeeConflicts
        }

        private fun isEmployeeActiveOn(employee: EmployeeSummary, date: LocalDate): Boolean {
            // The Elvis operator binds tighter than >, so a null date counts as 1 (after the
            // range); a termination date two days before the range end gives a negative value, so
            // this returns true.
            return !(!employee.isTerminated && employee.terminationDate?.compareTo(date) ?: 1 > 0)
        }
    }
}
