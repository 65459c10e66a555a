/*
 * Holds the shift list filter as LiveData: setShiftSlots rebuilds it from the slots and shows
 * status chips only when some shift is not ASSIGNED, while toggleFilterChip flips one chip,
 * republishes the filter, then hands the new filter to the callback from setAfterToggle.
 */
package features.rotas.rotaplus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import features.shifts.domain.ShiftStatus
import javax.inject.Inject

interface ShiftSlotFilterHelper {
    val filterState: LiveData<ShiftListFilterVmo>

    fun setShiftSlots(shiftSlots: List<ShiftSlot>)
    fun setAfterToggle(onToggle: (ShiftListFilter) -> Unit)

    class Imp @Inject constructor() : ShiftSlotFilterHelper {

        // Starts with an empty filter, no titles and status filters hidden.
        override val filterState = MutableLiveData(
            ShiftListFilterVmo(
                ShiftListFilter(),
                null,
                false,
                toggleFilterGroup = ::toggleFilterChip
            )
        )

        // A no-op until setAfterToggle is called, so earlier toggles notify nobody.
        private var afterToggle: (ShiftListFilter) -> Unit = {}

        override fun setShiftSlots(shiftSlots: List<ShiftSlot>) {
            val hasNonAssignedShifts = shiftSlots.any { slot ->
                slot.shifts.any { it.status != ShiftStatus.ASSIGNED }
            }

            // Status chips are dropped once the status filters are no longer needed
            val currentFilter = filterState.value?.let {
                // Status chips are stripped only when they were visible and now every shift is
                // ASSIGNED.
                if (!it.shiftStatusFiltersVisible || hasNonAssignedShifts) it.shiftListFilter
                else it.shiftListFilter?.withoutStatusChips()
            }

            // postValue applies later, so reading value straight after may still return the old
            // state.
            filterState.postValue(
                ShiftListFilterVmo(
                    shiftListFilter = currentFilter ?: ShiftListFilter(),
                    filterTitles = ShiftListFilter().countsFor(shiftSlots),
                    shiftStatusFiltersVisible = hasNonAssignedShifts,
                    toggleFilterGroup = ::toggleFilterChip
                )
            )
        }

        override fun setAfterToggle(onToggle: (ShiftListFilter) -> Unit) {
            afterToggle = onToggle
        }

        fun toggleFilterChip(chip: ShiftListFilterChip) {
            // Without a current filter it returns without posting or calling back.
            val toggledFilter = filterState.value?.shiftListFilter?.toggle(chip) ?: return

            filterState.postValue(
                filterState.value?.copy(
                    shiftListFilter = toggledFilter
                )
            )
            // Passes the toggled filter directly, because the posted value may not be applied yet.
            afterToggle(toggledFilter)
        }
    }
}
