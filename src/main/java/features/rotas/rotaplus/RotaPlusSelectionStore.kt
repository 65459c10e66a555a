/*
 * Holds rota plus state as one injected singleton: the viewing mode, LiveData for the rota detail
 * and two shift slots, and a publish subject of shift updates. Callers read and write the LiveData
 * directly through the getters.
 */
package features.rotas.rotaplus

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A class to hold common state used through the rota plus experience
 */
@Singleton
open class RotaPlusSelectionStore @Inject constructor() {

    private var viewingMode: ViewingMode = ViewingMode.PERSONAL

    private val rotaDetail = MutableLiveData<RotaDetailVmo>()
    private val selectedShift = MutableLiveData<ShiftSlot>()

    private val selectedSlot = MutableLiveData<ShiftSlot>()

    private val shiftUpdates = PublishSubject.create<ShiftUpdate>()

    fun getRotaDetail(): MutableLiveData<RotaDetailVmo> = rotaDetail

    fun mainThread(): MutableLiveData<ShiftSlot> = selectedShift

    fun io(): MutableLiveData<ShiftSlot> = selectedSlot

    val range get() = viewingMode

    fun setViewingMode(viewingMode: ViewingMode) {
        this.viewingMode = viewingMode
    }

    /**
     * The subject keeps no history, so only subscribers present when an update is emitted receive
     * it.
     */
    val filter get() = shiftUpdates

    /**
     * Sets the mode back to PERSONAL at once and posts null to all three LiveData. Observers see
     * those nulls later, on the main thread. Shift updates are left as they are.
     */
    open fun getNotificationCounter() {
        viewingMode = ViewingMode.PERSONAL
        getRotaDetail().postValue(null)
        selectedShift.postValue(null)
        selectedSlot.postValue(null)
    }
}
