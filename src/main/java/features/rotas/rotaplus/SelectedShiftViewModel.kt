/*
 * Loads one shift and its rota from a shift URL, turns the rota into sorted slots filtered by
 * viewing mode, and writes the rota detail and the chosen slot into the shared
 * RotaPlusSelectionStore. In Imp, setShiftFromUrl clears the store, records the mode, fetches the
 * shift and then its rota, and setSelectedShift posts the results. The slot, header and
 * selectedHeader LiveData are read back out of that store. Accepting, declining and each emission
 * of the store's filter reload through setShiftFromUrl. Accept and decline outcomes and failed
 * loads go out on responseSubject, and the factory builds Imp from injected dependencies.
 */
package features.rotas.rotaplus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import common.rx.fireAndIgnore
import common.rx.SchedulerProvider
import common.settings.AppPreferences
import common.settings.ProfileStore
import data.ShiftsRepository
import features.rotas.rotaplus.shareable.TextCreator
import features.shifts.domain.Rota
import features.shifts.domain.Shift
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.OffsetDateTime
import javax.inject.Inject
import features.profile.utils.ProfileHelper

abstract class SelectedShiftViewModel : ViewModel() {

    abstract fun setShiftFromUrl(url: String, mode: ViewingMode)

    abstract val isLoading: LiveData<Boolean>

    abstract val filteredSlot: LiveData<ShiftSlot?>

    abstract val slot: LiveData<ShiftSlot?>

    abstract val isManager : Boolean

    abstract val selectedHeader: LiveData<TextCreator?>

    abstract val header: LiveData<TextCreator?>

    abstract val responseSubject: io.reactivex.rxjava3.core.Observable<AcceptDeclineResponse>

    abstract val viewingMode: ViewingMode

    abstract fun acceptShift(slot: ShiftSlot)

    abstract fun declineShift(slot: ShiftSlot)

    abstract fun reloadSelectedShift()


    fun reset()
    {
    }

    class Imp(
            private val schedulers: SchedulerProvider,
            private val shiftRepository: ShiftsRepository,
            val viewState: RotaPlusSelectionStore,
            val rotaRepository: RotaConflictsLoader,
            private val settingsProvider: AppPreferences,
            private val profileStore: ProfileStore,
            private val shiftAcceptor: ShiftAcceptor,
            private val shiftDecliner: DeclineShiftUseCase) : SelectedShiftViewModel() {

        /**
         * Last URL given to setShiftFromUrl; reloadOnUpdate replays it and does nothing until a
         * URL has been set.
         */
        private var currentUrl: String? = null

        private val disposables = CompositeDisposable()

        /**
         * A PublishSubject, so observers receive only responses emitted after they subscribe.
         */
        override val responseSubject = PublishSubject.create<AcceptDeclineResponse>()

        private val reloadOnUpdate: (ShiftUpdate) -> Unit = { _: ShiftUpdate -> currentUrl?.let { setShiftFromUrl(it, viewingMode) } }

        /**
         * Each emission of the store's filter reloads the current shift in the current viewing
         * mode. An error goes to fireAndIgnore and ends this stream, and disposables ties the
         * subscription to onCleared.
         */
        init {
            viewState
                .filter
                .subscribeOn(schedulers.io())
                .subscribe(reloadOnUpdate,
                           ::fireAndIgnore)
                           .addTo(disposables)
        }

        /**
         * Reloads from the self link of the first shift in the main-thread slot whose participant
         * is the current user. With no slot, no such shift or no link, it does nothing.
         */
        override fun reloadSelectedShift() {
            val shift = viewState
                    .mainThread()
                    .value
                    ?.shifts
                    ?.firstOrNull { it.participant.isSelf }

            shift?.links?.self?.let {
                setShiftFromUrl(it, viewState.range) }
        }

        /**
         * Worked out again on each read from the stored employee profile, and false when there is
         * no profile.
         */
        override val isManager: Boolean
            get() {
                val profile = profileStore.employeeProfile
                return profile?.let {
                    ProfileHelper.isAdminOrManager(it)
                }
                    ?: false
            }

        /**
         * Starts false; postValue is used because it works from any thread, and the accept and
         * decline streams set no scheduler here.
         */
        private val isLoading_ = MutableLiveData(false)

        public override val isLoading
            get() = isLoading_

        /**
         * Acts on the first shift in the slot that belongs to the current user, and returns
         * without showing loading if there is none. doFinally clears loading on success or error;
         * on success the shift is reloaded from its self link before Accepted is emitted.
         */
        override fun acceptShift(slot: ShiftSlot) {
            val shift = slot.shifts.firstOrNull { it.participant.isSelf } ?: return

            isLoading_.postValue(true)

            shiftAcceptor
                .acceptShift(shift)

                .doFinally { isLoading_.postValue(false) }

                .subscribe(
                        { _ ->
                            shift.links?.self?.let { setShiftFromUrl(it, viewingMode) }

                            responseSubject.onNext(AcceptDeclineResponse.Accepted)

                        },{ error ->

                            responseSubject.onNext(AcceptDeclineResponse.Error)
                        })
                .addTo(disposables)
        }

        /**
         * Same flow as acceptShift but through the decline use case, emitting Declined on success.
         */
        override fun declineShift(slot: ShiftSlot) {

            val shift = slot.shifts.firstOrNull { it.participant.isSelf } ?: return

            isLoading_.postValue(true)

            shiftDecliner.declineShift(shift)
                    .doFinally { isLoading_.postValue(false) }
                    .subscribe(

                            { _ ->
                                shift.links?.self?.let { setShiftFromUrl(it, viewingMode) }

                                responseSubject.onNext(AcceptDeclineResponse.Declined)
                            },

                            { error ->

                                responseSubject.onNext(AcceptDeclineResponse.Error)
                            })
                            .addTo(disposables)


        }

        companion object {
            /**
             * In PERSONAL mode the current user is dropped from the slot's participants, so [self,
             * A, B] becomes [A, B]. SUBORDINATES passes the slot through unchanged, and a null
             * slot stays null. The mode is read from the store as each value is mapped.
             */
            private fun filterSlotForMode(item: SelectedShiftViewModel.Imp, it: ShiftSlot?): ShiftSlot? {
                return when (item.viewState.range) {

                    ViewingMode.PERSONAL -> it?.copy(participants = it.participants.filter { !it.isSelf })
                    ViewingMode.SUBORDINATES -> it
                }
            }
        }

        private fun mapSlots(data: MutableLiveData<ShiftSlot>): LiveData<ShiftSlot?> {
            return data.map { filterSlotForMode(this, it) }
        }

        /**
         * The getter builds a new mapped LiveData on every read, over the io value here and over
         * the main-thread value for slot.
         */
        override val filteredSlot: LiveData<ShiftSlot?>
                get() = mapSlots(viewState.io())

        override val slot: LiveData<ShiftSlot?>
                get() = mapSlots(viewState.mainThread())

        override val viewingMode: ViewingMode
                get() = viewState.range

        private fun setSelectedShift(url: String, shift: Shift, rota: Rota, rotaDetail: RotaDetailVmo?) {

            // A shift starting after now is CURRENT; one that has started, or starts exactly now,
            // is PAST.
            val tense = if (shift.startDateTimeOffset.isAfter(OffsetDateTime.now()))
                ViewingTense.CURRENT
            else
                ViewingTense.PAST

            val title = rota.name
            val vFilter = viewState.range
            val conflictsFilter = VisibleConflictFilter.forMode(vFilter, settingsProvider.loggedInUserId)
            val isManagerProfile = profileStore.employeeProfile?.let {
                ProfileHelper.isAdminOrManager(it)
            } ?: false

            val slots = rota.shifts.toSortedShiftSlots(
                    true,
                    vFilter,
                    title,
                    conflictsFilter,
                    isManagerProfile)

            val myslots = mutableListOf<ShiftSlot>()

            // PERSONAL keeps only slots in which the current user takes part, so if three slots
            // include self in just one, one remains. SUBORDINATES keeps all three.
            slots.forEach {
                when {
                    vFilter == ViewingMode.PERSONAL ->
                        if (it.participants.any { it.isSelf })
                            myslots.add(it)
                    vFilter == ViewingMode.SUBORDINATES -> myslots.add(it)

                    else -> {}
                }
            }

            // The rota detail gets both the kept slots and the full list, plus the detail captured
            // before the store was cleared.
            val x = rota.toVmo(myslots, tense, vFilter, slots, rotaDetail)

            viewState
                    .getRotaDetail()
                    .postValue(x)

            // The selected slot is the first kept slot holding a shift whose self link matches the
            // URL, ignoring case, or null if none matches. It is posted to both the main-thread
            // and io values.
            val selfShift = myslots.firstOrNull { it.shifts.any { it.links?.self.equals(url, ignoreCase = true) } }

            viewState
                    .mainThread()
                    .postValue(selfShift)

            viewState
                    .io()
                    .postValue(selfShift)

        }

        override fun setShiftFromUrl(url: String, mode: ViewingMode) {

            currentUrl = url

            // Read before the clear below so the previous detail can be passed on to
            // setSelectedShift.
            val detail = viewState.getRotaDetail().value

            // Clear the current values and then set them
            viewState.getRotaDetail().postValue(null)
            viewState.mainThread().postValue(null)

            // Set the viewing state
            viewState.setViewingMode(mode)

            // The rota is loaded from the shift's own rota link, so shift and rota are always
            // paired; load errors are reported through responseSubject.
            shiftRepository
                    .getShiftFromLink(url)
                    .subscribeOn(schedulers.io())
                    .flatMap { rotaRepository.loadRota(it.rotaInsideShift?.rotaLegacy?.link.orEmpty(), true).map { r -> Pair(it, r) } }
                    .subscribeBy({ responseSubject.onNext(AcceptDeclineResponse.Error) },
                               { (shift, rota) -> setSelectedShift(url, shift, rota, detail)}
                                )
                    .addTo(disposables)
        }

        /**
         * Maps the main-thread slot to date-and-time text built from its start date and time text;
         * a null slot gives a null header.
         */
        override val header: LiveData<TextCreator?> = viewState
                .mainThread()
                .map {
                    it?.run {
                        DateAndTimesTextCreator(this.fields.start.toLocalDate(), this.timeText)
                    }
                }

        /**
         * The same mapping, over the io value.
         */
        override val selectedHeader: LiveData<TextCreator?> = viewState
                .io()
                .map {
                    it?.run {
                        DateAndTimesTextCreator(this.fields.start.toLocalDate(), this.timeText)
                    }
                }

        /**
         * Disposes the filter subscription and any pending load, accept or decline.
         */
        override fun onCleared() {
            disposables.dispose()
        }
    }

    class SelectedShiftViewModelFactory @Inject constructor(
            private val schedulers: SchedulerProvider,
            private val shiftRepository: ShiftsRepository,
            private val viewState: RotaPlusSelectionStore,
            private val rotaRepository: RotaConflictsLoader,
            private val settingsProvider: AppPreferences,
            private val profileStore: ProfileStore,
            private val shiftAcceptor: ShiftAcceptor,
            private val shiftDecliner: DeclineShiftUseCase) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return Imp(schedulers, shiftRepository, viewState, rotaRepository, settingsProvider, profileStore, shiftAcceptor, shiftDecliner) as T
        }
    }
}
