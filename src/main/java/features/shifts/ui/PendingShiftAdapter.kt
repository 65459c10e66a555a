/*
 * Lists pending shifts with ListAdapter. Callers hand over new lists, and ShiftDiffCallback works
 * out which rows change. Each row shows the participant's avatar and name, the rota name and the
 * formatted shift times. Tapping a row passes its Shift to onItemClick.
 */
package features.shifts.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PendingShiftBinding
import app.util3.ImageLoader
import features.absence.common.ui.DurationFormatter
import features.rotas.rotaplus.shareable.inflateViewBinding
import features.shifts.domain.Shift

class PendingShiftAdapter(
    val onItemClick: (Shift) -> Unit
) : ListAdapter<Shift, PendingShiftAdapter.PendingShiftViewHolder>(ShiftDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingShiftViewHolder {
        // inflateViewBinding creates the row binding inside the parent; the holder keeps it so
        // binding can reach the row's views.
        return PendingShiftViewHolder(parent.inflateViewBinding(PendingShiftBinding::inflate))
    }

    override fun onBindViewHolder(holder: PendingShiftViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.let {
            ImageLoader.loadImage(it.avatarPhoto, item.participant.secureUrl)
            it.employeeName.text = item.participant.name
            // Left blank when the shift has no rota or the rota has no legacy entry.
            it.rotaName.text = item.rotaInsideShift?.rotaLegacy?.name ?: ""
            // with(DurationFormatter) brings formatShiftTimes into scope as an extension on Shift.
            it.shiftDuration.text = with(DurationFormatter) { item.formatShiftTimes() }
            // The listener is set again on every bind, so a recycled row reports the shift it now
            // shows.
            it.root.setOnClickListener { view ->
                onItemClick(item)
            }
        }
    }

    class PendingShiftViewHolder(val binding: PendingShiftBinding) :
        RecyclerView.ViewHolder(binding.root)
}
