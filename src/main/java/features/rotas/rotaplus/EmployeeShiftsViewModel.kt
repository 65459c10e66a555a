/*
 * Loads one participant's shifts and turns them into sorted shift slots. It publishes them as a
 * filtered, grouped list for the rota screen, together with loading, error, profile and
 * next-seven-days duration state. selectParticipant starts the flow: it clears the visible state
 * and fetches shifts on the io scheduler. On success it stores the participant's slots in
 * allShiftSlots and hands them to the slot filter helper. Each later change (a date range, a
 * refresh, or a filter toggle reported back by the helper) rebuilds the displayed list from
 * allShiftSlots rather than from what is on screen, filtering first by date range and then by the
 * helper's current filter.
 */
package features.rotas.rotaplus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import common.rx.SchedulerProvider
import common.settings.ProfileStore
import java.time.LocalDate
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.common.domain.models.LocalDateRange
import features.absence.common.domain.models.sumHoursAndMinutes
import features.profile.domain.models.Profile
import features.shifts.domain.Shift
import features.profile.utils.ProfileHelper
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import profile.ProfileRepository

abstract class EmployeeShiftsViewModel : ViewModel() {

    abstract val shifts: LiveData<List<ExpandableGroupItem>>
    abstract val loading: LiveData<Boolean>
    abstract val errors: io.reactivex.rxjava3.core.Observable<Throwable>
    abstract val duration: LiveData<Next7DaysTextCreator>
    abstract val dateRange: LiveData<LocalDateRange>
    abstract val isEditable: Boolean
    abstract val filterState: LiveData<ShiftListFilterVmo>

    abstract fun selectParticipant(vmo: ParticipantVmo)
    abstract fun selectDateRange(dateRange: LocalDateRange): Unit
    abstract val profile: LiveData<Profile>

    abstract fun refresh(): Unit
    abstract fun applyFilter(rangeGroup: RangeGroup): Unit


    /**
     * Always builds Imp from the injected dependencies, whatever modelClass is requested, so the
     * unchecked cast only holds when callers ask for this view model.
     */
    class ViewModelFactory @Inject constructor(
            private val shiftRepository: ParticipantShiftsSource,
            private val schedulers: SchedulerProvider,
            private val profileRepository: ProfileStore,
            private val viewingModeProvider: RotaPlusSelectionStore,
            private val slotFilterHelper: ShiftSlotFilterHelper,
            private val employeeRepository: ProfileRepository
    ) : ViewModelProvider.Factory {


        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return Imp(
                    shiftRepository,
                    schedulers,
                    profileRepository,
                    viewingModeProvider,
                    slotFilterHelper,
                    employeeRepository
            ) as T
        }
    }

    class Imp(
            private val shiftRepository: ParticipantShiftsSource,
            private val schedulers: SchedulerProvider,
            private val profileRepository: ProfileStore,
            private val viewingModeProvider: RotaPlusSelectionStore,
            private val slotFilterHelper: ShiftSlotFilterHelper,
            private val employeeRepository: ProfileRepository
    ) : EmployeeShiftsViewModel() {

        init {
            // Registers filterUpdated so each filter toggle in the helper re-filters
            // allShiftSlots. This runs during construction, before any slots are loaded, so a
            // toggle before the first load filters an empty list.
            slotFilterHelper.setAfterToggle(::filterUpdated)
        }

        override val shifts = MutableLiveData<List<ExpandableGroupItem>>(emptyList())
        override val loading = MutableLiveData(false)
        override val errors = PublishSubject.create<Throwable>()
        override val duration = MutableLiveData<Next7DaysTextCreator>(null)
        override val filterState: LiveData<ShiftListFilterVmo> = slotFilterHelper.filterState
        override val dateRange = MutableLiveData<LocalDateRange>(null)
        override val profile = MutableLiveData<Profile>(null)
        private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

        /**
         * All slots of the selected participant, before any date or filter narrowing. Every
         * re-filter starts from this list, and only setSlots replaces it.
         */
        private var allShiftSlots: List<ShiftSlot> = emptyList()
        /**
         * Read from the selection store on each access, so slot building uses whatever mode is
         * current when the shifts arrive.
         */
        private val viewingMode: ViewingMode
            get() = viewingModeProvider.range

        override fun selectParticipant(vmo: ParticipantVmo) {
            // The list on screen is captured before clearShifts posts an empty one, so the loaded
            // slots can later be merged with these previous sections.
            val currentRota = shifts.value
            clearShifts()
            loading.postValue(true)

            // Loading is switched off in doFinally, so it ends after both success and error.
            shiftRepository
                    .fetchShifts(vmo)
                    .subscribeOn(schedulers.io())
                    .doFinally(::onProfileLoadedStatic)
                    .subscribe(
                            { shifts -> onParticipantShiftsLoaded(vmo, currentRota, shifts) },
                            { throwable -> onParticipantShiftsError(throwable) }
                    )
            // A profile fetch starts only when the stored employee profile's employeeId differs
            // from the participant's userId converted to Int.
            val profile = profileRepository.employeeProfile
            if (profile?.employeeId != vmo.userId.toInt()) {
                loadProfile(vmo.userId.toInt())
            }
        }


        private fun onProfileLoadedStatic(): Unit {
            this.loading.postValue(false)
        }

        private fun onParticipantShiftsLoaded(
                vmo: ParticipantVmo,
                currentSchedule: List<ExpandableGroupItem>?,
                shifts: List<Shift>
        ): Unit {
            // Sorting and conflict marking depend on the viewing mode and the signed-in employee's
            // id, which falls back to 0 when no profile is stored. isManagerOrAdmin receives
            // isEditable.
            val mergedSlots = shifts.toSortedShiftSlots(
                    displayRotaName = true,
                    viewingMode = viewingMode,
                    null,
                    conflictFilter = VisibleConflictFilter
                            .forMode(viewingMode, profileRepository.employeeProfile?.employeeId ?: 0),
                    isManagerOrAdmin = isEditable
            )

            // A slot is kept when at least one of its shifts belongs to the chosen participant, so
            // a slot shared with others stays whole.
            val filteredByParticipant = mergedSlots.filter {
                it.shifts.any { shift -> shift.participant.userId == vmo.userId }
            }
            setSlots(filteredByParticipant)

            // The duration total covers slots starting from today to six days later and ignores
            // the chosen date range and filter. A slot starting seven days from now is never
            // counted.
            val next7Days = LocalDateRange.of(LocalDate.now(), LocalDate.now().plusDays(6))
            val filteredByDateInitial = filteredByParticipant.filter { slot ->
                next7Days.contains(slot.startDate())
            }
            val next7DaysDuration: HoursAndMinutes = filteredByDateInitial.sumHoursAndMinutes { it.durationText.duration }
            // The displayed list reuses the date range and filter already in force, so switching
            // participant keeps the current narrowing.
            val initialFilteredSlots = applyFilterToSlots(allShiftSlots, dateRange.value, slotFilterHelper.filterState.value?.shiftListFilter)
            this.shifts.postValue(initialFilteredSlots.mergeWithRotaShiftsOrDefault(
                    myShiftSections = currentSchedule
            ))
            duration.postValue(Next7DaysTextCreator(next7DaysDuration))
        }

        /**
         * Empties the list and resets duration and profile, so nothing from the previous
         * participant stays visible while the new fetch runs.
         */
        private fun clearShifts() {
            this.shifts.postValue(emptyList())
            duration.postValue(null)
            profile.postValue(null)
        }


        private fun loadProfile(userId: Int) {
            employeeRepository.getProfile(userId)
                    .subscribeOn(schedulers.io())
                    .subscribe({ onProfileLoaded(it) }, { onProfileError(it) })
        }

        private fun onProfileLoaded(profile: Profile) {
            this.profile.postValue(profile)
        }

        private fun onProfileError(throwable: Throwable) {
            errors.onNext(throwable)
        }

        private fun onParticipantShiftsError(exception: Throwable) {
            errors.onNext(exception)
        }

        /**
         * Keeps allShiftSlots and the helper's slot set in step, because the helper's toggle
         * callback filters allShiftSlots.
         */
        private fun setSlots(slots: List<ShiftSlot>) {
            allShiftSlots = slots
            slotFilterHelper.setShiftSlots(slots)
        }

        override fun onCleared() {
            disposables.clear()
            super.onCleared()
        }

        /**
         * The date range is applied first and then the filter. A null range keeps every slot, and
         * a null filter returns the date-filtered list as it is.
         */
        private fun applyFilterToSlots(
                slots: List<ShiftSlot>,
                dateRangeValue: LocalDateRange?,
                filter: ShiftListFilter?
        ): List<ShiftSlot> {
            val filteredByDate = filterByDateRange(slots, dateRangeValue)
            return filter?.filterSlots(filteredByDate) ?: filteredByDate
        }

        private fun filterByDateRange(
                slots: List<ShiftSlot>,
                dateRangeValue: LocalDateRange?
        ): List<ShiftSlot> {
            return slots.filter {
                dateRangeValue == null || dateRangeValue.contains(it.startDate())
            }
        }

        /**
         * Called by the helper after a toggle, with the new filter. The range comes from
         * dateRange.value, which is the last delivered value, not one still pending from
         * postValue.
         */
        private fun filterUpdated(filter: ShiftListFilter?) {
            val filteredSlots = applyFilterToSlots(allShiftSlots, dateRange.value, filter)
            shifts.postValue(filteredSlots.mergeWithRotaShiftsOrDefault(
                    myShiftSections = shifts.value
            ))
        }

        /**
         * Clears the date range and gives the helper every slot again. Null is passed explicitly
         * because dateRange.postValue does not update dateRange.value straight away.
         */
        override fun refresh() {
            dateRange.postValue(null)
            slotFilterHelper.setShiftSlots(allShiftSlots)
            shifts.postValue(applyFilterToSlots(allShiftSlots, null, slotFilterHelper.filterState.value?.shiftListFilter)
                    .mergeWithRotaShiftsOrDefault(
                            myShiftSections = shifts.value
                    ))
        }

        /**
         * Reworks the list already shown rather than allShiftSlots, and does nothing when no list
         * has been set.
         */
        override fun applyFilter(rangeGroup: RangeGroup) {
            val currentList = shifts.value ?: return
            val sortedList = rangeGroup.applyToGroup(currentList)
            shifts.postValue(sortedList)
        }

        /**
         * Evaluated on each access from the stored profile, and false when none is stored.
         */
        override val isEditable: Boolean
            get() = profileRepository.employeeProfile?.let { ProfileHelper.isAdminOrManager(it) } ?: false


        override fun selectDateRange(dateRange: LocalDateRange): Unit {
            this.dateRange.postValue(dateRange)
            // The helper receives only slots starting inside the range, while the displayed list
            // also applies the current filter. For example, with slots on the 1st, 5th and 9th and
            // a range from the 1st to the 5th, the helper gets the first two. The dateRange
            // parameter is used directly because postValue updates dateRange.value later.
            val sortedSlots = filterByDateRange(allShiftSlots, dateRange)
            slotFilterHelper.setShiftSlots(sortedSlots)
            shifts.postValue(applyFilterToSlots(allShiftSlots, dateRange, slotFilterHelper.filterState.value?.shiftListFilter)
                    .mergeWithRotaShiftsOrDefault(
                            myShiftSections = shifts.value
                    ))
        }
    }
}
