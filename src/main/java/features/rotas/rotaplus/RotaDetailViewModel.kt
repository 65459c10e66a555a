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
import features.profile.utils.ProfileHelper
import features.shifts.domain.Rota
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

/**
 * Shared contract for the rota detail screen, so the screen depends on this type rather than on
 * the implementation.
 */
abstract class RotaDetailViewModel : ViewModel() {
    abstract var shiftFilterMode: ShiftFilterMode
    abstract val viewingMode: ViewingMode
    abstract fun canManageRota(): Boolean
    abstract val rotaDetailLiveData: LiveData<RotaDetailVmo>
    abstract val rotaTitle: LiveData<String?>
    abstract fun selectShiftSlot(key: String)
    abstract fun applyRangeGroup(rangeGroup: RangeGroup)
    abstract fun loadRota(url: String, tense: ViewingTense = ViewingTense.CURRENT, isRefresh: Boolean = false)
    fun reset() {
    }

    class RotaDetailViewModelFactory @Inject constructor(
        private val rotaRepository: RotaConflictsLoader,
        private val schedulers: SchedulerProvider,
        private val shiftRepository: RotaPlusSelectionStore,
        private val settingsRepository: AppPreferences,
        private val profileRepository: ProfileStore
    ) : ViewModelProvider.Factory {
        /**
         * The unchecked cast means that whatever class is requested, a RotaDetailViewModelImpl is
         * returned.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            RotaDetailViewModelImpl(
                rotaRepository,
                schedulers,
                shiftRepository,
                settingsRepository,
                profileRepository
            ) as T
    }

    class RotaDetailViewModelImpl(
        private val rotaRepository: RotaConflictsLoader,
        private val schedulers: SchedulerProvider,
        private val shiftRepository: RotaPlusSelectionStore,
        private val settingsRepository: AppPreferences,
        private val profileRepository: ProfileStore
    ) : RotaDetailViewModel() {
        private val disposables = CompositeDisposable()
        private val errorLiveData = MutableLiveData<Throwable?>()
        private var viewingTense: ViewingTense = ViewingTense.CURRENT
        private var selectedShiftKey: String? = null
        private var currentRota: Rota? = null
        private var currentSlots: List<ShiftSlot>? = null

        override val viewingMode: ViewingMode
            get() = shiftRepository.range

        /**
         * The initial filter comes from the viewing mode at construction, and each later
         * assignment rebuilds the shown slots.
         */
        override var shiftFilterMode: ShiftFilterMode = shiftFilterModeFor(viewingMode)
            set(value) {
                field = value
                reprocess()
            }

        init {
            // Any change to the repository filter reloads the current rota, and errors from this
            // stream are ignored.
            shiftRepository.filter
                .observeOn(schedulers.io())
                .subscribe(::onShiftUpdated, ::fireAndIgnore)
                .addTo(disposables)
        }

        private fun slotRotaUrl(slot: ShiftSlot?) =
            slot?.shifts?.firstOrNull()?.rotaInsideShift?.rotaLegacy?.link

        private fun onShiftUpdated(update: ShiftUpdate) {
            // Nothing reloads while no detail is posted, for example between the null posted by
            // loadRota and its result.
            rotaDetailLiveData.value?.url?.let { url -> loadRota(url, viewingTense, true) }
        }

        private fun buildSlots(rota: Rota): List<ShiftSlot> {
            val rotaName = rota.name
            val mode = shiftRepository.range
            val user = settingsRepository.loggedInUserId
            val filter = VisibleConflictFilter.forMode(mode, user)
            val profile = profileRepository.employeeProfile
            val isAdmin = profile != null && ProfileHelper.isAdminOrManager(profile)
            return rota.shifts.toSortedShiftSlots(
                displayRotaName = false,
                viewingMode = mode,
                rotaName = rotaName,
                conflictFilter = filter,
                isManagerOrAdmin = isAdmin
            )
        }

        /**
         * Keeps the unfiltered slots so that selection can still find a slot the current filter
         * hides.
         */
        private fun onRotaLoaded(tense: ViewingTense, vmo: RotaDetailVmo?, rota: Rota) {
            val slots = buildSlots(rota)
            val filtered = filterVisibleSlots(slots)
            currentRota = rota
            currentSlots = slots
            rotaDetailLiveData.postValue(rota.toVmo(filtered, tense, shiftRepository.range, slots, vmo))
            // The earlier selection is restored only if its key still exists, because
            // selectShiftSlot throws on an unknown key.
            val hasSlot = slots.any { it.key == selectedShiftKey }
            if (hasSlot) selectedShiftKey?.let { selectShiftSlot(it) }
        }

        private fun onRotaLoadError(e: Throwable) {
            errorLiveData.postValue(e)
        }

        override fun canManageRota(): Boolean {
            val profile = profileRepository.employeeProfile
            return profile != null && ProfileHelper.isAdminOrManager(profile)
        }

        override val rotaDetailLiveData: MutableLiveData<RotaDetailVmo>
            get() = shiftRepository.getRotaDetail()

        /**
         * With no rota cached yet, the filter change is applied by reloading from the stored url
         * instead of filtering locally.
         */
        private fun reprocess() {
            val rota = currentRota
            if (rota == null) {
                val local = shiftRepository.getRotaDetail().value?.url
                if (local != null) loadRota(local, viewingTense, isRefresh = true)
                return
            }
            val unfiltered = buildSlots(rota)
            val filtered = filterVisibleSlots(unfiltered)
            val tense = viewingTense
            val range = shiftRepository.range
            val baseSource = rotaDetailLiveData.value
            rotaDetailLiveData.postValue(rota.toVmo(filtered, tense, range, unfiltered, baseSource))
        }

        /**
         * Keeps slots that have a flagged shift, or every slot when all shifts are shown.
         */
        private fun filterVisibleSlots(slots: List<ShiftSlot>): List<ShiftSlot> {
            // A slot is kept when any of its shifts is flagged, or when the mode is AllShifts;
            // MyShifts keeps only flagged slots.
            return slots
                .filter { slot ->
                    slot.hasAnyShiftFlagged() || shiftFilterMode == ShiftFilterMode.AllShifts
                }
        }

        override fun applyRangeGroup(rangeGroup: RangeGroup) {
            val currentVmo = rotaDetailLiveData.value
            // With nothing loaded there are no groups to toggle, so the call does nothing.
            val newGroups = currentVmo?.expandableGroups ?: return
            val updated = rangeGroup.applyToGroup(newGroups)
            rotaDetailLiveData.postValue(currentVmo.copy(expandableGroups = updated))
        }

        override val rotaTitle: LiveData<String?>
            get() = shiftRepository.mainThread().map(::slotRotaUrl)

        /**
         * The previous detail is captured before null is posted, so that onRotaLoaded can still
         * pass it to toVmo.
         */
        override fun loadRota(url: String, tense: ViewingTense, isRefresh: Boolean) {
            val current = rotaDetailLiveData.value
            // Posting null first clears the shown detail while the load runs.
            rotaDetailLiveData.postValue(null)
            viewingTense = tense
            rotaRepository.loadRota(url, isRefresh)
                .subscribeOn(schedulers.io())
                .subscribe({ rota -> onRotaLoaded(tense, current, rota) }, ::onRotaLoadError)
                .addTo(disposables)
        }

        override fun selectShiftSlot(key: String) {
            // Looks in the cached slots first, then in the posted detail, and throws if neither
            // holds the key.
            val slot = currentSlots?.firstOrNull { it.key == key }
                ?: rotaDetailLiveData.value?.allRotaShifts?.firstOrNull { it.key == key }
                ?: error("could not find shift slot with key $key")
            (shiftRepository.io() as MutableLiveData<ShiftSlot>).postValue(slot)
            // The key is saved so the same slot can be selected again after the next load.
            selectedShiftKey = key
        }

        override fun onCleared() {
            // Both outputs are set to null when the view model is cleared, and all subscriptions
            // are disposed.
            errorLiveData.postValue(null)
            rotaDetailLiveData.postValue(null)
            disposables.clear()
        }
    }
}
