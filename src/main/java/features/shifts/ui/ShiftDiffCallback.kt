/*
 * Lets DiffUtil match shifts by id and redraw them only when equals reports a change.
 */
package features.shifts.ui

import androidx.recyclerview.widget.DiffUtil
import features.shifts.domain.Shift

class ShiftDiffCallback : DiffUtil.ItemCallback<Shift>() {
    override fun areItemsTheSame(oldItem: Shift, newItem: Shift): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Shift, newItem: Shift) = oldItem == newItem
}
