/*
 * Shows filter chip groups in a RecyclerView, binding each filter view object's titles, filter and
 * checked state into an inflated chip group layout. Chip taps go back to that item's
 * toggleFilterGroup, so the item owns selection logic. The diff callback treats every pair of
 * items as the same item, so refreshed content is handled by rebinding in place.
 */
package features.rotas.rotaplus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShiftSlotChipGroupBinding

internal class ShiftFilterChipsAdapter : ListAdapter<ShiftListFilterVmo, ShiftFilterChipsAdapter.ShiftFilterChipViewHolder>(
        object : DiffUtil.ItemCallback<ShiftListFilterVmo>() {
            override fun areContentsTheSame(oldItem: ShiftListFilterVmo, newItem: ShiftListFilterVmo): Boolean {
                val checkedChanged = oldItem.shiftStatusFiltersVisible != newItem.shiftStatusFiltersVisible
                val resultsChanged = oldItem.shiftListFilter != newItem.shiftListFilter
                val titlesChanged = oldItem.filterTitles != newItem.filterTitles
                // Equal items are still rebound when both filters report isNoneSelected
                val filtersChanged = oldItem.shiftListFilter?.isNoneSelected == true &&
                        newItem.shiftListFilter?.isNoneSelected == true

                // Any one condition forces a rebind; for example, equal titles and filter with
                // visibility flipped from false to true returns false.
                val contentsNotTheSame = filtersChanged || resultsChanged || titlesChanged || checkedChanged

                return contentsNotTheSame.not()
            }

            /**
             * Returning true for any pair means DiffUtil never reports moves, only content changes
             * checked by the method above.
             */
            override fun areItemsTheSame(oldItem: ShiftListFilterVmo, newItem: ShiftListFilterVmo): Boolean {
                return true
            }
        }) {

    override fun onBindViewHolder(holder: ShiftFilterChipViewHolder, position: Int) {
        val chipSelectionHandler = getItem(position)
        val binding = holder.binding
        binding.setShift(chipSelectionHandler.filterTitles)
        binding.setFilter(chipSelectionHandler.shiftListFilter)
        binding.setChecked(chipSelectionHandler.shiftStatusFiltersVisible)
        // A new listener is made on each bind, capturing the item for this position so taps reach
        // the item from the most recently bound list.
        binding.setSlot(object : ShiftListFilterChipListener {
            override fun onChipSelected(chip: ShiftListFilterChip) {
                chipSelectionHandler.toggleFilterGroup(chip)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShiftFilterChipViewHolder {
        return ShiftFilterChipViewHolder(
                ShiftSlotChipGroupBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                )
        )
    }

    internal class ShiftFilterChipViewHolder(val binding: ShiftSlotChipGroupBinding) : RecyclerView.ViewHolder(binding.root)
}
