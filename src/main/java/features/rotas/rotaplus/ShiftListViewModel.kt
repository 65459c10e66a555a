/*
 * Drives a rota shift list screen through a base view model contract, a pane abstraction, one
 * implementation with a future and a past pane, and a factory. The implementation loads every
 * shift from a shifts source into one flat group list, while each pane loads conflicts for its own
 * date range and posts a pane state with summaries and group items. Both panes share the
 * implementation's disposables, selection store and selected key, so onCleared stops every
 * subscription at once. Panes reload whenever the store's filter emits, and after each response
 * they try to reselect the last chosen slot. Selecting a slot searches both panes and the flat
 * list, then posts a trimmed copy to the store and can also load the full rota to post the
 * matching slot again.
 */
package features.rotas.rotaplus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import common.rx.fireAndIgnore
import common.rx.SchedulerProvider
import common.settings.AppPreferences
import common.settings.ProfileStore
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.common.domain.models.sumHoursAndMinutes
import features.rotas.rotaplus.ViewingMode.PERSONAL
import features.rotas.rotaplus.ViewingMode.SUBORDINATES
import features.rotas.rotaplus.ViewingTense.CURRENT
import features.rotas.rotaplus.ViewingTense.PAST
import features.rotas.rotaplus.shareable.RotaConflictsRepository
import features.shifts.domain.Rota
import features.shifts.domain.Shift
import features.shifts.domain.ShiftPair
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.LocalDate
import javax.inject.Inject
import features.profile.utils.ProfileHelper.isAdminOrManager
import app.rota.shifts.ShiftsSource

/**
 * The screen binds to a loading flag, flat rota groups, an error stream and panes chosen by tense;
 * the date setters take a tense and forward to the matching pane.
 */
abstract class ShiftListViewModel : ViewModel() {

    abstract val loading: LiveData<Boolean>
    abstract val rotas: LiveData<List<ExpandableGroupItem>>

    fun onRefresh() {

    }

    abstract val errorsHolder: PublishSubject<Throwable>

    abstract fun load()

    abstract fun transformRotas(transform: RangeGroup)

    abstract fun hasProfileAccess(): Boolean

    abstract fun getPane(tense: ViewingTense): Pane

    abstract fun setStartDate(date: LocalDate, tense: ViewingTense)

    abstract fun setEndDate(date: LocalDate, tense: ViewingTense)

    abstract fun setViewingMode(mode: ViewingMode)

    /**
     * With the defaults, an unknown key throws and no rota detail is loaded; the panes'
     * reselection after a reload passes false for both, so a slot that is gone is skipped quietly.
     */
    abstract fun selectShiftSlot(key: String, loadRotaDetail: Boolean = false, throwIfMissing: Boolean = true)

    /**
     * One date-ranged list whose state is exposed as LiveData and whose load failures are sent to
     * a subject.
     */
    interface Pane {
        val currentTimeZone: LiveData<ShiftPaneState>
        val filterState: LiveData<ShiftListFilterVmo>
        val range: LiveData<RotaDateRange>
        val notificationCounter: PublishSubject<Throwable>
        val mainThread: LiveData<Boolean>

        // A null range means the pane falls back to its current range value, or to a default
        // window when that is also null.
        fun load(range: RotaDateRange? = null)
        fun transformShifts(transform: RangeGroup)
        fun setStartDate(date: LocalDate)
        fun setEndDate(date: LocalDate)
    }

    /**
     * Loads conflicts for a range, turns the shifts into sorted slots for personal or subordinate
     * viewing, keeps the unfiltered slots for filtering and selection, and posts a ShiftPaneState.
     * Subclasses supply the range, the date setters and onApiResponse. The disposables belong to
     * the caller and are never cleared here.
     */
    abstract class MutablePane(
        private val schedulers: SchedulerProvider,
        private val disposables: CompositeDisposable,
        private val rotaPlusRepository: RotaConflictsRepository,
        private val settings: AppPreferences,
        private val profileStore: ProfileStore,
        private val filterHelper: ShiftSlotFilterHelper,
        viewingModeStore: RotaPlusSelectionStore
    ) : Pane {

        /**
         * Unfiltered slots from the last response; filter toggles re-filter this list instead of
         * reloading, and selectShiftSlot searches it.
         */
        private var slots: List<ShiftSlot> = listOf()
        override val currentTimeZone = MutableLiveData<ShiftPaneState>()
        /**
         * Shared with the filter helper, so the helper's current filter is applied to each new
         * response.
         */
        override val filterState = filterHelper.filterState
        override val notificationCounter = PublishSubject.create<Throwable>()
        /**
         * Set to true when a request starts and reset in doFinally, which runs on success, error
         * or disposal.
         */
        override val mainThread = MutableLiveData(false)

        /**
         * The argument wins, then the current range value, then defaultRange.
         */
        override fun load(range: RotaDateRange?) {
            val range = range ?: this.range.value ?: defaultRange()

            val startDate = range.start
            val endDate = range.end

            mainThread.postValue(true)

            rotaPlusRepository
                .observeConflicts(startDate, endDate.plusDays(1L))
                .subscribeOn(schedulers.io())
                .doFinally(::hideLoading)
                .subscribeBy(
                    onError = notificationCounter::onNext,
                    onSuccess = ::onApiResponse
                )
                .addTo(disposables)
        }

        /**
         * Receives each conflicts result; implementations choose which shift list to post and then
         * reapply the selection.
         */
        protected abstract fun onApiResponse(shifts: ShiftPair)

        /**
         * Reshapes the posted groups without reloading; before the first state is posted it
         * returns without doing anything.
         */
        override fun transformShifts(transform: RangeGroup) {
            val rotas = currentTimeZone.value?.groupItems ?: return
            val new = transform.applyToGroup(rotas)
            currentTimeZone.postValue(currentTimeZone.value?.copy(groupItems = new))
        }

        /**
         * Subordinate view, with the manager flag always true whatever the profile. The summary
         * counts unfiltered slots: 12 slots whose participants hold 5 distinct userIds show 12
         * shifts and 5 people even if the filter hides some of them.
         */
        protected fun postAdmin(shifts: List<Shift>) {
            val result = shifts.toSortedShiftSlots(
                displayRotaName = true,
                viewingMode = SUBORDINATES,
                isManagerOrAdmin = true
            )

            setSlots(result)

            // Shifts without a duration add zero to the total.
            val duration = shifts.sumHoursAndMinutes { it.duration ?: HoursAndMinutes.zero }

            // People are deduplicated by userId, so someone on three slots counts once.
            val participants = result
                .flatMap { it.participants }
                .distinctBy { it.userId }

            // With no filter state yet, every slot is shown.
            val filteredShifts = filterState.value?.shiftListFilter?.filterSlots(result) ?: result

            // Merged with the groups posted so far, so existing group items feed into the new
            // list.
            val groups = mergeWithRotaShifts(filteredShifts, currentTimeZone.value?.groupItems)

            // Only adminSummary is filled here; postSelf fills personalSummary instead.
            currentTimeZone.postValue(
                ShiftPaneState(
                    adminSummary = RotaSummaryTextCreators(
                        ShiftsAndPeopleTextCreator(
                            shifts = result.size,
                            people = participants.size
                        ),
                        TotalTimeScheduledTextCreator(
                            time = duration
                        )
                    ),
                    groupItems = groups,
                    showEmptyState = allGroupsEmpty(groups)
                )
            )
        }

        /**
         * Each emission of the store's filter reloads this pane with its current range, and
         * failures there go to fireAndIgnore. Toggles from the helper only re-filter the kept
         * slots and send no request.
         */
        init {
            viewingModeStore.filter
                .observeOn(schedulers.io())
                .subscribe(::onShiftUpdate, ::fireAndIgnore)
                .addTo(disposables)

            filterHelper.setAfterToggle { filterUpdated(it) }
        }

        /**
         * The ShiftUpdate value is not read; any emission causes a reload.
         */
        private fun onShiftUpdate(
            it: ShiftUpdate
        ) {
            load()
        }

        /**
         * Keeps the helper's slot list identical to this pane's after each response.
         */
        fun setSlots(slots: List<ShiftSlot>) {
            this.slots = slots
            filterHelper.setShiftSlots(slots)
        }

        fun getSlots() = slots

        /**
         * Filters the kept unfiltered slots, so switching a filter off brings back hidden slots
         * without a request. If no state has been posted yet, the copy is null and null is posted.
         */
        private fun filterUpdated(shiftListFilter: ShiftListFilter) {
            val slots = shiftListFilter.filterSlots(slots)
            val withRota = mergeWithRotaShifts(slots, currentTimeZone.value?.groupItems)

            currentTimeZone.postValue(
                currentTimeZone.value?.copy(
                    groupItems = withRota,
                    showEmptyState = allGroupsEmpty(withRota)
                )
            )
        }

        private fun hideLoading() {
            mainThread.postValue(false)
        }

        /**
         * Personal view uses a conflict filter for the logged-in user and a manager flag taken
         * from the profile, false when none is loaded. The summary counts the user's slots before
         * the list filter and sums each slot's durationText duration.
         */
        protected fun postSelf(shifts: List<Shift>) {
            val idString = settings.loggedInUserId
            val mode = VisibleConflictFilter
                .forMode(PERSONAL, idString)

            val slots = shifts.toSortedShiftSlots(
                displayRotaName = true,
                viewingMode = PERSONAL,
                conflictFilter = mode,
                isManagerOrAdmin = (profileStore.employeeProfile?.run { isAdminOrManager(this) }) == true
            )
                .filter {
                    // Keeps only slots in which at least one participant is the current user.
                    it.participants.any { it.isSelf }
                }

            setSlots(slots)

            val filteredShifts = filterState.value?.shiftListFilter?.filterSlots(slots) ?: slots

            val withRota = mergeWithRotaShifts(filteredShifts, currentTimeZone.value?.groupItems)

            currentTimeZone.postValue(
                ShiftPaneState(
                    personalSummary = ShiftCountAndDurationText(
                        shiftCount = slots.size,
                        duration = slots.sumHoursAndMinutes { it.durationText.duration }
                    ),
                    groupItems = withRota,
                    showEmptyState = allGroupsEmpty(withRota)
                )
            )
        }

        /**
         * The window runs 28 days either side of today; on 15 June it spans 18 May to 13 July.
         */
        private fun defaultRange() = LocalDate.now()
            .let { now -> RotaDateRange(now.minusDays(28), now.plusDays(28)) }
    }

    /**
     * Holds the flat shift list and two inner panes, which share this instance's disposables,
     * selection store and selectedKey.
     */
    class ShiftListViewModelImpl(
        val schedulers: SchedulerProvider,
        val viewingModeStore: RotaPlusSelectionStore,
        val rotaPlusRepository: RotaConflictsRepository,
        val settings: AppPreferences,
        val profileStore: ProfileStore,
        private val shiftRepository: ShiftsSource,
        private val rotaRepository: RotaConflictsLoader,
        val futureFilterHelper: ShiftSlotFilterHelper,
        val pastFilterHelper: ShiftSlotFilterHelper
    ) : ShiftListViewModel() {

        /**
         * Starts as null, so transformRotas does nothing until the first load posts groups.
         */
        override val rotas = MutableLiveData<List<ExpandableGroupItem>>(null)

        override val loading: MutableLiveData<Boolean> = MutableLiveData(false)

        override val errorsHolder = PublishSubject.create<Throwable>()

        /**
         * Both panes receive this composite, so onCleared disposes pane requests and store
         * subscriptions too.
         */
        val disposables = CompositeDisposable()

        private fun hideLoading() {
            loading.postValue(false)
        }

        /**
         * viewingModeStore.range supplies the viewing mode; the manager flag is true only for an
         * admin or manager profile and false with no profile. New slots are merged with the
         * current rotas value before posting.
         */
        private fun onRotasLoaded(shifts: List<Shift>) {
            val conflictMode = viewingModeStore.range

            val employeeProfile = profileStore.employeeProfile
            val useLogicalDates = employeeProfile?.run { isAdminOrManager(this) } == true
            val groupItems = shifts.toSortedShiftSlots(
                displayRotaName = true,
                viewingMode = conflictMode,
                isManagerOrAdmin = useLogicalDates
            )

            val withRotaShifts = mergeWithRotaShifts(groupItems, rotas.value)
            rotas.postValue(withRotaShifts)
        }

        private fun onRotasError(throwable: Throwable) {
            // Errors are sent as items, so the subject stays open for later errors.
            errorsHolder.onNext(throwable)
        }

        /**
         * Requests every shift from the shifts source with no date range; doFinally resets loading
         * whatever the outcome.
         */
        override fun load() {
            loading.postValue(true)

            shiftRepository
                .getShifts()
                .subscribeOn(schedulers.io())
                .doFinally(::hideLoading)
                .subscribe(::onRotasLoaded, ::onRotasError)
                .addTo(disposables)
        }

        /**
         * Returns false when no employee profile is loaded.
         */
        override fun hasProfileAccess(): Boolean = profileStore.employeeProfile
            ?.let { isAdminOrManager(it) }
            ?: false

        /**
         * Uses the first shift's legacy rota link; a slot without one loads nothing. forceRefresh
         * is always true here.
         */
        private fun loadRota(slot: ShiftSlot) {
            val link = slot.shifts.first().rotaInsideShift?.rotaLegacy?.link ?: return

            rotaRepository
                .loadRota(
                    url = link,
                    forceRefresh = true
                )
                .subscribeOn(schedulers.io())
                .subscribe({ onRotaLoaded(slot, it) }, ::fireAndIgnore)
                .addTo(disposables)
        }

        /**
         * Rebuilds slots from the full rota, tagging each shift with it, and posts the slot whose
         * fields equal the selected slot's fields. If none match, the return inside the argument
         * skips the post entirely.
         */
        private fun onRotaLoaded(slot: ShiftSlot, rota: Rota) {
            viewingModeStore.mainThread().postValue(
                rota.shifts.map { it.copy(rotaInsideShift = Shift.RotaInsideShift(rota)) }
                    .run {
                        val conflictMode = viewingModeStore.range
                        val employeeProfile = profileStore.employeeProfile
                        val useLogicalDates = employeeProfile?.run { isAdminOrManager(this) } == true

                        this.toSortedShiftSlots(
                            displayRotaName = true,
                            viewingMode = conflictMode,
                            rotaName = rota.name,
                            isManagerOrAdmin = useLogicalDates
                        )
                    }
                    .firstOrNull { it.fields == slot.fields }
                    ?: return
            )
        }

        /**
         * With no list posted yet, nothing happens; otherwise the transformed list replaces it.
         */
        override fun transformRotas(transform: RangeGroup) {
            val rotas = rotas.value
                ?: return

            this.rotas.apply {
                postValue(transform.applyToGroup(rotas))
            }
        }

        /**
         * The when covers both ViewingTense values, so adding a tense fails to compile until it is
         * mapped here.
         */
        override fun getPane(tense: ViewingTense): Pane =
            when (tense) {
                CURRENT -> futurePane
                PAST -> pastPane
            }

        override fun setStartDate(date: LocalDate, tense: ViewingTense) {
            getPane(tense).setStartDate(date)
        }

        override fun setEndDate(date: LocalDate, tense: ViewingTense) {
            getPane(tense).setEndDate(date)
        }

        override fun setViewingMode(
            mode: ViewingMode
        ) {
            viewingModeStore.setViewingMode(mode)
        }

        /**
         * Last successfully selected key, kept so a pane's reload can select the same slot again.
         */
        private var selectedKey: String? = null

        /**
         * Searches future pane slots, then past pane slots, then the flat rotas; the first key
         * match wins, so a key present in both panes resolves to the future pane's slot.
         */
        override fun selectShiftSlot(key: String, loadRotaDetail: Boolean, throwIfMissing: Boolean) {
            val slots = rotas.value
                ?.flatMap { it.children }
                ?.filterIsInstance<ShiftSlotItem>()
                ?.map { it.slot }
                ?: emptyList()

            val slots2 = futurePane.getSlots()
            val slots3 = pastPane.getSlots()

            val found = (slots2 + slots3 + slots).firstOrNull { it.key == key }

            // A missing key either throws IllegalStateException or returns, and selectedKey keeps
            // its old value.
            if (found == null) {
                if (throwIfMissing) {
                    error("Could not find shift slot with key $key")
                } else {
                    return
                }
            }
            val slot = found

            // In personal mode the posted copy drops the current user from the participants;
            // subordinate mode keeps everyone.
            val mode = viewingModeStore.range

            val newSlot = slot.copy(
                participants = when (mode) {
                    SUBORDINATES -> slot.participants

                    PERSONAL -> slot.participants.filter { !it.isSelf }
                }
            )

            viewingModeStore.mainThread().postValue(
                newSlot
            )

            // Only set after a slot was found and posted.
            this.selectedKey = key

            // The unmodified slot is passed, so the match in onRotaLoaded compares against its
            // original fields.
            if (loadRotaDetail) {
                loadRota(slot = slot)
            }
        }

        /**
         * Each pane is built once per view model and subscribes to the store's filter as it is
         * constructed.
         */
        private val futurePane = FuturePane()

        private val pastPane = PastPane()

        /**
         * clear disposes every pane and view model subscription held in the composite.
         */
        override fun onCleared() {
            disposables.clear()
        }

        /**
         * Its default range runs from 30 days back to 90 days ahead, and it posts allShifts from
         * each response.
         */
        inner class FuturePane : MutablePane(
            schedulers = schedulers,
            disposables = disposables,
            rotaPlusRepository = rotaPlusRepository,
            settings = settings,
            profileStore = profileStore,
            filterHelper = futureFilterHelper,
            viewingModeStore = viewingModeStore
        ) {
            override val range: MutableLiveData<RotaDateRange> = MutableLiveData(
                RotaDateRange(
                    LocalDate.now().minusDays(30),
                    LocalDate.now().plusDays(90)
                )
            )

            /**
             * Keeps the old start only if it is strictly before the new end, otherwise uses 30
             * days earlier; with 1 May to 30 June and a new end of 20 April, the start becomes 21
             * March.
             */
            override fun setEndDate(date: LocalDate) {
                val range = range.value

                //Need to ensure that start date is before end date
                val start = if (range != null && range.start < date) {
                    range.start
                } else {
                    date.minusDays(30)
                }

                val newRange = RotaDateRange(
                    start,
                    date
                )

                // postValue applies later, so load is given the new range directly rather than
                // reading range.value.
                this.range.postValue(newRange)
                load(newRange)
            }

            /**
             * Keeps the old end only if it is strictly after the new start, otherwise uses 30 days
             * later; with 1 May to 30 June and a new start of 10 July, the end becomes 9 August.
             */
            override fun setStartDate(date: LocalDate) {
                val range = range.value

                //Need to ensure that end date is after start date
                val end = if (range != null && range.end > date) {
                    range.end
                } else {
                    date.plusDays(30)
                }

                val newRange = RotaDateRange(
                    date,
                    end
                )

                this.range.postValue(newRange)
                load(newRange)
            }

            /**
             * The future pane posts allShifts.
             */
            override fun onApiResponse(shifts: ShiftPair) {
                val newShifts = shifts.allShifts
                val mode = viewingModeStore.range

                when (mode) {
                    PERSONAL -> {
                        postSelf(newShifts)
                    }
                    SUBORDINATES -> {
                        postAdmin(newShifts)
                    }
                }

                //If a selection had been made previously, attempt to reapply it
                selectedKey?.run {
                    selectShiftSlot(this, loadRotaDetail = false, throwIfMissing = false)
                }
            }
        }

        /**
         * Its default range runs from 30 days back to yesterday, and it posts secondaryShifts from
         * each response.
         */
        inner class PastPane : MutablePane(
            schedulers = schedulers,
            disposables = disposables,
            rotaPlusRepository = rotaPlusRepository,
            settings = settings,
            profileStore = profileStore,
            filterHelper = pastFilterHelper,
            viewingModeStore = viewingModeStore
        ) {
            override val range: MutableLiveData<RotaDateRange> = MutableLiveData(
                RotaDateRange(
                    LocalDate.now().minusDays(30),
                    LocalDate.now().minusDays(1)
                )
            )

            /**
             * Keeps the previous start, or one year before today when there is no range value.
             */
            override fun setEndDate(date: LocalDate) {
                val range = range.value

                val startDate = range?.start ?: LocalDate.now().minusYears(1)
                val newRange = RotaDateRange(
                    startDate,
                    date
                )

                this.range.postValue(newRange)
                load(newRange)
            }

            /**
             * When the new start is after the current end, the end becomes today rather than a
             * fixed offset; an end of 9 May with a new start of 12 May gives an end of today.
             */
            override fun setStartDate(date: LocalDate) {
                val range = range.value

                val end = range?.end ?: LocalDate.now()

                //Need to ensure that end date is after start date
                val newEnd = if (date.isAfter(end)) {
                    LocalDate.now()
                } else {
                    end
                }

                val newRange = RotaDateRange(
                    date,
                    newEnd
                )

                this.range.postValue(newRange)
                load(newRange)
            }

            /**
             * The past pane posts secondaryShifts only.
             */
            override fun onApiResponse(shifts: ShiftPair) {
                val newShifts = shifts.secondaryShifts
                val mode = viewingModeStore.range

                when (mode) {
                    PERSONAL -> {
                        postSelf(newShifts)
                    }
                    SUBORDINATES -> {
                        postAdmin(newShifts)
                    }
                }

                //If a selection had been made previously, attempt to reapply it
                selectedKey?.run {
                    selectShiftSlot(this, loadRotaDetail = false, throwIfMissing = false)
                }
            }
        }
    }

    /**
     * create returns a new ShiftListViewModelImpl for any class assignable from ShiftListViewModel
     * and throws IllegalStateException for every other class.
     */
    class ShiftListViewModelFactory @Inject constructor(
        private val schedulers: SchedulerProvider,
        private val viewingModeStore: RotaPlusSelectionStore,
        private val rotaPlusRepository: RotaConflictsRepository,
        private val settings: AppPreferences,
        private val profileStore: ProfileStore,
        private val shiftRepository: ShiftsSource,
        private val rotaRepository: RotaConflictsLoader,
        private val futureFilterHelper: ShiftSlotFilterHelper,
        private val pastFilterHelper: ShiftSlotFilterHelper
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ShiftListViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ShiftListViewModelImpl(
                    schedulers = schedulers,
                    viewingModeStore = viewingModeStore,
                    rotaPlusRepository = rotaPlusRepository,
                    settings = settings,
                    profileStore = profileStore,
                    shiftRepository = shiftRepository,
                    rotaRepository = rotaRepository,
                    futureFilterHelper = futureFilterHelper,
                    pastFilterHelper = pastFilterHelper
                ) as T
            }

            error("")
        }
    }
}
