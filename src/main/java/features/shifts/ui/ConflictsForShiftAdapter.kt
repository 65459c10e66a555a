/*
 * Shows a fixed list of LegacyShiftConflict entries, one ShiftConflictsBinding2 row per conflict.
 * ConflictViewHolder.bind fills the same views in one of two ways. Shift conflicts show start and
 * end times with dates beneath them. Absences show the absence name and dates, with placeholder
 * texts when there is no end.
 */
package features.shifts.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util3.LocalDateFormats
import app.util3.LocalTimeFormats
import cyrevel.com.cyrevel.R
import app.databinding.ShiftConflictsBinding2
import features.rotas.data.LegacyShiftConflict
import features.rotas.rotaplus.shareable.BindingUtils

class ConflictsForShiftAdapter(private var conflicts: List<LegacyShiftConflict>) :
    RecyclerView.Adapter<ConflictsForShiftAdapter.ConflictViewHolder>() {
    override fun onBindViewHolder(holder: ConflictViewHolder, position: Int) {
        holder.bind(conflicts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConflictViewHolder {
        return ConflictViewHolder(
            BindingUtils.inflateViewBinding(
                parent,
                ShiftConflictsBinding2::inflate
            )
        )
    }

    override fun getItemCount(): Int {
        return conflicts.size
    }

    class ConflictViewHolder(private val binding: ShiftConflictsBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(conflict: LegacyShiftConflict) {
            // A null or empty absence name is shown as a shift conflict.
            if (conflict.absenceTypeLocalName.isNullOrEmpty()) {
                // Both branches set the visibility of absenceTypeValue because a recycled holder
                // may still carry the state of an absence row.
                binding.absenceTypeValue.visibility = View.GONE
                binding.startPointValue.text =
                    conflict.startTime?.let { with(LocalTimeFormats) { it.formatTimeDefault() } }
                binding.startPointSubValue.text =
                    with(LocalDateFormats) { conflict.start.formatDateTitle() }
                binding.endPointValue.text =
                    conflict.endTime?.let { with(LocalTimeFormats) { it.formatTimeDefault() } }
                binding.endPointSubValue.text =
                    conflict.end?.let { with(LocalDateFormats) { it.formatDateTitle() } }
                // The duration slot holds a type label, not a computed duration: the Shift string
                // here and the absence string below.
                binding.durationValue.text = itemView.context.getString(R.string.Shift)
            } else {
                binding.absenceTypeValue.visibility = View.VISIBLE
                binding.absenceTypeValue.text = conflict.absenceTypeLocalName
                binding.startPointValue.text =
                    with(LocalDateFormats) { conflict.start.formatDateShortYear() }
                binding.startPointSubValue.text =
                    with(LocalDateFormats) { conflict.start.formatDateDefault() }
                // An absence with no end shows the Ongoing label, and its sub-value falls back to
                // conflicts_sub_value.
                binding.endPointValue.text = conflict.end?.let {
                    with(LocalDateFormats) { it.formatDateShortYear() }
                } ?: binding.root.resources.getString(R.string.Ongoing)
                binding.endPointSubValue.text =
                    conflict.end?.let { with(LocalDateFormats) { it.formatDateDefault() } }
                        ?: binding.root.resources.getString(R.string.conflicts_sub_value)
                binding.durationValue.text = itemView.context.getString(R.string.absence)
            }
        }
    }
}
