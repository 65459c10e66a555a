/*
 * Backs a screen that shows one participant of a shift slot and can reassign or resend that
 * participant's shift. The host seeds state through updateSlot, which posts the selected
 * participant and slot; later calls find the participant's shift inside that slot. Employee
 * loading, search text and selection all feed one routine that rebuilds the option list with a
 * conflict count for each employee. Every MutableLiveData write uses postValue, so the Rx
 * callbacks can run on the io scheduler. Reassign and resend results also publish an event on the
 * shared selection store, and subscriptions added to disposables end in onCleared.
 */
package features.rotas.rotaplus

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.staff.EmployeeRepository
import common.rx.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import features.employees.domain.models.EmployeeSummary
import features.shifts.domain.Shift
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale
import javax.inject.Inject

/**
 * Contract the UI observes: LiveData for screen state, plus Rx streams for one-shot shift updates
 * and errors.
 */
@StabilityInferred(parameters = 0)
abstract class ShiftParticipantViewModel : ViewModel() {
    abstract val selectedParticipant: LiveData<ParticipantVmo?>
    abstract val shiftSlot: LiveData<ShiftSlot?>
    abstract val employeeOptions: LiveData<List<SelectableEmployeeSummaryVmo>>
    abstract val reassignLoading: LiveData<Boolean>
    abstract val resendLoading: LiveData<Boolean>
    abstract val selectedEmployeeLive: LiveData<EmployeeSummary?>
    abstract val shiftUpdates: Observable<ShiftUpdate>
    abstract val errors: Observable<ShiftParticipantError>
    abstract fun loadEmployees()
    abstract fun setSearchText(filterString: String)
    abstract fun clearFilter()
    abstract fun selectEmployee(selectedEmployee: EmployeeSummary)
    abstract fun reassignShift()
    abstract fun updateSlot(
        selectedParticipant: ParticipantVmo,
        shiftSlot: ShiftSlot,
        refetch: Boolean
    )

    abstract fun refreshShift()
    abstract fun resendRequest()

    /**
     * Keeps the loaded employees, search text and selection in memory; participant and conflict
     * data come from the shift slot the host supplies.
     */
    @StabilityInferred(parameters = 0)
    class ShiftParticipantViewModelImpl(
        private val rotaRepository: EmployeeRepository,
        private val schedulerProvider: SchedulerProvider,
        private val participantProvider: ParticipantShiftLoader,
        private val shiftUpdateBus: RotaPlusSelectionStore,
        private val slotProvider: ShiftFetcher,
        private val refetchUseCase: ShiftWithConflictsLoader
    ) : ShiftParticipantViewModel() {

        // Exposes the shared store's filter stream, which this class also pushes Reassigned and
        // RequestResent into, so those events reach the store's other subscribers as well.
        override val shiftUpdates get() = shiftUpdateBus.filter

        // Assigning also posts the value to selectedEmployeeLive, so clearing or toggling the
        // selection updates observers with no extra call.
        var selectedEmployee: EmployeeSummary? = null
            set(employee) {
                field = employee
                selectedEmployeeLive.postValue(employee)
            }

        // Only replaces the cached list; onEmployeesLoaded follows it with updateEmployeeList to
        // rebuild the options.
        fun setEmployees(value: List<EmployeeSummary>) {
            employees = value
        }

        override val selectedParticipant = MutableLiveData<ParticipantVmo?>()
        override val shiftSlot = MutableLiveData<ShiftSlot?>()
        override val employeeOptions = MutableLiveData<List<SelectableEmployeeSummaryVmo>>()
        override val reassignLoading = MutableLiveData(false)
        override val selectedEmployeeLive = MutableLiveData<EmployeeSummary?>()
        override val resendLoading = MutableLiveData(false)
        override val errors = PublishSubject.create<ShiftParticipantError>()

        // Rebuilds the options from the given employees. It drops the employee who is already the
        // selected participant and keeps names containing the search text, ignoring case; an empty
        // search keeps everyone. It marks the one equal to selectedEmployee and attaches a
        // conflict count.
        private fun updateEmployeeList(employeeSummaries: List<EmployeeSummary>) {
            val filtered = employeeSummaries
                // filter out the current participant
                .filter { it.id.toString() != selectedParticipant.value?.userId }
                // filter the rest by the search text
                .filter { it.name.fullName.lowercase(Locale.getDefault()).contains(searchText.lowercase()) }

            employeeOptions.postValue(filtered.map {
                val shift = findSelectedShift()
                // The count is hypothetical: the selected shift is copied with this employee as
                // its participant, and only that employee's listed conflicts that match the copy
                // are counted. For example, employee 42 with three listed conflicts, two of which
                // match, shows 2. Without a selected shift, every count is 0.
                val conflicts = if (shift != null) {
                    val id = it.id.toString()
                    val changed = shift.copy(participant = shift.participant.copy(userId = id))
                    val conflictsForUser = shift.rotaConflictsMap[id] ?: emptyList()
                    conflictsForUser.count { conflict -> conflict.matches(changed) }
                } else {
                    0
                }
                SelectableEmployeeSummaryVmo(
                    it == selectedEmployee,
                    it,
                    conflictsCount = conflicts
                )
            })
        }

        // Changed only by setSearchText and clearFilter, and both rebuild the option list right
        // after.
        var searchText: String = ""
            private set
        // Last loaded employees, reused when the search or selection changes so those changes need
        // no refetch.
        private var employees: List<EmployeeSummary> = listOf()

        // Holds the subscriptions that onCleared disposes.
        private val disposables = CompositeDisposable()


        // Loads the list of employees that can be selected for the shift.
        override fun loadEmployees() {
            // The callbacks run off the main thread, which is why results go out through
            // postValue.
            rotaRepository.getEmployees(true, false)
                .subscribeOn(schedulerProvider.io())
                .subscribe(this::onEmployeesLoaded, this::onEmployeesError)
                .addTo(disposables)
        }

        private fun onEmployeesLoaded(employees: List<EmployeeSummary>) {
            setEmployees(employees)
            updateEmployeeList(employees)
        }

        private fun onEmployeesError(e: Throwable) {
            // A failure keeps the previous cached list and only emits GetEmployees on errors.
            errors.onNext(ShiftParticipantError.GetEmployees)
        }

        /** Updates the search term to filter the list of employees by name.
         *
         * @param filterString The new string to search for employee names by.
         */
        override fun setSearchText(filterString: String) {
            searchText = filterString
            updateEmployeeList(employees)
        }

        // Clears the search input
        override fun clearFilter() {
            // Clear the selected employee
            selectedEmployee = null
            searchText = ""
            updateEmployeeList(employees)
        }

        // Toggles the selection of the given employee
        override fun selectEmployee(selectedEmployee: EmployeeSummary) {
            // Choosing the employee already selected (compared by equals) deselects it; any other
            // choice replaces the selection.
            val newSelected = if (this.selectedEmployee == selectedEmployee) null else selectedEmployee
            this.selectedEmployee = newSelected
            updateEmployeeList(employees)
        }

        // Reassigns the selected participant's shift to the selected employee
        override fun reassignShift() {
            // The flag is posted true before the request and false from doFinally, after either
            // success or error.
            fun hideReassignLoading() {
                reassignLoading.postValue(false)
            }
            fun showReassignLoading() {
                reassignLoading.postValue(true)
            }

            // The shift argument is the locally copied shift, used only for its id to find the
            // entry to replace; the participant view and the updated shift come from the loader
            // result.
            fun onReassigned(shift: Shift, result: Pair<ParticipantVmo, Shift>) {
                val (reassignedParticipantVmo, updatedCurrentShift) = result
                selectedParticipant.postValue(reassignedParticipantVmo)

                // With no slot set, the slot is left alone, but the participant is still posted
                // and Reassigned is still emitted.
                shiftSlot.value?.let { slot ->
                    val updatedShifts = slot.shifts.map { s ->
                        if (s.id == shift.id) updatedCurrentShift else s
                    }
                    // Participants are rebuilt from the updated shifts, keeping only the conflicts
                    // that still match each shift, then sorted by name.
                    val list = updatedShifts.map {
                        val conflicts = it.rotaConflictsMap[it.participant.userId] ?: emptyList()
                        val actualConflicts = conflicts.filter { conflict -> conflict.matches(it) }
                        toParticipantVmo(it.participant, null, actualConflicts)
                    }.sortedBy { pVmo -> pVmo.name }
                    val updatedSlot = slot.copy(
                        shifts = updatedShifts,
                        participants = list
                    )
                    shiftSlot.postValue(updatedSlot)
                }
                shiftUpdates.onNext(ShiftUpdate.Reassigned)
            }

            fun onReassignError(e: Throwable) {
                errors.onNext(ShiftParticipantError.Reassign)
            }

            // Without a selected employee, or a shift matching the selected participant, nothing
            // is sent and no loading is shown.
            val selectedEmployee = this.selectedEmployee ?: return
            val selectedShift = findSelectedShift() ?: return
            val newParticipant = selectedEmployee.toParticipant()

            // Copy with new participant
            val copied = selectedShift.copy(
                participant = newParticipant
            )

            showReassignLoading()

            // The loader gets the original shift and the new participant and yields the reassigned
            // participant view paired with the updated shift.
            participantProvider.loadParticipantShift(selectedShift, newParticipant)
                .subscribeOn(schedulerProvider.io())
                .doFinally(::hideReassignLoading)
                .subscribe(
                    { onReassigned(copied, it) },
                    { onReassignError(it) }
                )
                .addTo(disposables)
        }

        // Cancels the pending employee, reassign and resend requests when the ViewModel is
        // discarded.
        override fun onCleared() {
            disposables.dispose()
        }

        // Returns the first shift in the current slot whose participant userId equals the selected
        // participant's, or null when no slot is set or none match. It reads the LiveData values,
        // so a postValue not yet delivered is not seen.
        private fun findSelectedShift(): Shift? {
            val currentSelectedParticipant = shiftSlot.value ?: return null
            return currentSelectedParticipant.shifts.find {
                it.participant.userId == selectedParticipant.value?.userId
            } ?: return null
        }

        // Refetches the selected participant's shift, and does nothing until both the participant
        // and the slot have been set.
        override fun refreshShift() {
            val currentSelected = selectedParticipant.value ?: return
            val currentShiftSlot = shiftSlot.value ?: return

            fetchShiftForParticipant(currentSelected, currentShiftSlot)
        }

        override fun resendRequest() {
            fun showResendLoading() {
                resendLoading.postValue(true)
            }
            fun hideResendLoading() {
                resendLoading.postValue(false)
            }
            // Swaps in the fetched shift and announces RequestResent on the shared store.
            fun onSuccess(updatedShift: Shift) {
                replaceShiftInSlot(updatedShift)
                shiftUpdateBus.filter.onNext(ShiftUpdate.RequestResent)
            }
            fun onError(e: Throwable) {
                errors.onNext(ShiftParticipantError.ResendRequest)
            }

            val selectedShift = findSelectedShift() ?: return

            showResendLoading()

            // resendLoading stays true until doFinally runs, whichever way the fetch ends.
            slotProvider.fetchShift(selectedShift)
                .subscribeOn(schedulerProvider.io())
                .doFinally(::hideResendLoading)
                .subscribe(::onSuccess, ::onError)
                .addTo(disposables)
        }

        // Replaces the shift by id in the slot held when the result arrives; the participants list
        // is left as it was, unlike after a reassign.
        private fun replaceShiftInSlot(updatedShift: Shift) {
            val currentSlot = shiftSlot.value ?: return
            val updatedShifts = currentSlot.shifts.map { shift ->
                if (shift.id == updatedShift.id) updatedShift else shift
            }
            val updatedSlot = currentSlot.copy(shifts = updatedShifts)
            shiftSlot.postValue(updatedSlot)
        }

        // Reloads the participant's shift with conflicts through its self link and swaps it into
        // the given slot snapshot, not into the latest posted slot. It returns without a request
        // when the participant has no shift in the slot or that shift has no self link, and it
        // shows no loading flag.
        private fun fetchShiftForParticipant(
            currentSelected: ParticipantVmo,
            currentShiftSlot: ShiftSlot
        ) {
            fun replaceShift(shift: Shift) {
                val updatedShifts = currentShiftSlot.shifts.map { s ->
                    if (s.id == shift.id) shift else s
                }
                val updatedSlot = currentShiftSlot.copy(shifts = updatedShifts)
                shiftSlot.postValue(updatedSlot)
            }

            fun onError(e: Throwable) {
                errors.onNext(ShiftParticipantError.RefetchShift)
            }

            val selectedShift = currentShiftSlot.shifts.find { it.participant.userId == currentSelected.userId } ?: return
            val loadedTimesheet = selectedShift.links?.self ?: return

            refetchUseCase.loadShiftWithConflicts(loadedTimesheet)
                .subscribeOn(schedulerProvider.io())
                .subscribe(::replaceShift, ::onError)
        }

        override fun updateSlot(
            selectedParticipant: ParticipantVmo,
            shiftSlot: ShiftSlot,
            refetch: Boolean
        ) {
            this.selectedParticipant.postValue(selectedParticipant)
            this.shiftSlot.postValue(shiftSlot)
            // The fetch is handed the arguments directly because the values just posted may not
            // yet be readable through value.
            if (refetch)
                fetchShiftForParticipant(selectedParticipant, shiftSlot)
        }
    }

    /**
     * Ignores modelClass and always builds the implementation, so it must be used only for this
     * ViewModel type; the cast to T is unchecked.
     */
    @StabilityInferred(parameters = 0)
    class ShiftParticipantViewModelFactory @Inject constructor(
        private val employeeRepository: EmployeeRepository,
        private val schedulerProvider: SchedulerProvider,
        private val participantProvider: ParticipantShiftLoader,
        private val shiftUpdateBus: RotaPlusSelectionStore,
        private val slotProvider: ShiftFetcher,
        private val shiftWithConflictsLoader: ShiftWithConflictsLoader
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ShiftParticipantViewModelImpl(
                employeeRepository,
                schedulerProvider,
                participantProvider,
                shiftUpdateBus,
                slotProvider,
                shiftWithConflictsLoader
            ) as T
        }
    }
}
