/*
 * Lists employees for a shift with avatar, job title and conflict count, and reports taps. The
 * adapter keeps the full allEmployees list fixed and shows a mutable visibleEmployees copy. filter
 * computes a matching subset from the full list without changing what is shown. updateList then
 * edits visibleEmployees step by step with matching notify calls, so RecyclerView animates each
 * change.
 */
package features.shifts.ui

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R
import app.databinding.EmployeeSummaryBinding
import features.rotas.rotaplus.shareable.inflateViewBinding
import features.shifts.domain.ShiftStatus
import features.shifts.ui.EmployeeSelectionView.EmployeeShiftViewModel
import app.util3.ImageLoader

class ShiftEmployeesAdapter(
    private val allEmployees: List<EmployeeShiftViewModel>,
    val onItemClick: (EmployeeShiftViewModel) -> Unit
) : RecyclerView.Adapter<ShiftEmployeesAdapter.EmployeeViewHolder>() {

    /**
     * Inner, so holders can reach onItemClick.
     */
    inner class EmployeeViewHolder(private val binding: EmployeeSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(employee: EmployeeShiftViewModel) {
            binding.apply {
                employeeName.text = employee.name
                jobTitle.text = employee.jobTitle
                ImageLoader.loadImage(avatarPhoto, employee.imageUrl)

                // The conflict label shows only for a nonzero count. The plural resource chooses
                // its form from that count.
                conflictsAmount.isVisible = employee.conflictsAmount != 0
                if (conflictsAmount.isVisible) {
                    conflictsAmount.text =
                        binding.conflictsAmount.resources.getQuantityString(
                            R.plurals.new_conflicts,
                            employee.conflictsAmount,
                            employee.conflictsAmount
                        )
                }

                changeLabel.isVisible = false

                // Set again on every bind, so a recycled holder reports the employee it now shows.
                root.setOnClickListener {
                    onItemClicked(employee)
                }
            }
        }

        private fun onItemClicked(employeeShiftViewModel: EmployeeShiftViewModel) {
            // Only the copy passed out has status PENDING. The displayed item is left unchanged.
            onItemClick.invoke(employeeShiftViewModel.copy(status = ShiftStatus.PENDING))
        }
    }

    private fun insertItem(position: Int, employee: EmployeeShiftViewModel) {
        // The list changes before the notify call so the item count matches what RecyclerView is
        // told.
        visibleEmployees.add(position, employee)
        notifyItemInserted(position)
    }

    /**
     * Each item goes in at its index in the target list. All earlier target items are already
     * present, so the index never exceeds the size. Example: visible [A, C] and target [A, B, C]
     * insert B at 1.
     */
    private fun addMissingItems(list: List<EmployeeShiftViewModel>) {
        list.forEachIndexed { index, employeeShiftViewModel ->
            if (!visibleEmployees.contains(employeeShiftViewModel)) {
                insertItem(index, employeeShiftViewModel)
            }
        }
    }

    private fun moveItems(list: List<EmployeeShiftViewModel>) {
        // Walks from the last target position down, moving each employee found elsewhere into its
        // target slot.
        for (toPosition in list.indices.reversed()) {
            val employee = list[toPosition]
            val fromPosition = visibleEmployees.indexOf(employee)
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition)
            }
        }
    }

    private fun removeMissingItems(list: List<EmployeeShiftViewModel>) {
        // Iterates downward so a removal never shifts indices that are still to be checked.
        for (i in (visibleEmployees.size - 1) downTo 0) {
            val employee = visibleEmployees[i]
            if (!list.contains(employee)) {
                removeItem(i)
            }
        }
    }

    /**
     * Starts as a copy of the full list, so every employee shows at first. Later edits leave
     * allEmployees untouched.
     */
    private val visibleEmployees: MutableList<EmployeeShiftViewModel> = allEmployees.toMutableList()

    private fun moveItem(fromPosition: Int, toPosition: Int) {
        val employee = visibleEmployees.removeAt(fromPosition)
        visibleEmployees.add(toPosition, employee)
        notifyItemMoved(fromPosition, toPosition)
    }

    private fun removeItem(position: Int) {
        visibleEmployees.removeAt(position)
        notifyItemRemoved(position)
    }

    // Brings the shown items in line with list: removes, inserts, then reorders with item animations
    fun updateList(list: List<EmployeeShiftViewModel>) {
        // Removals come first, so insert positions apply to a list that holds only wanted items.
        removeMissingItems(list)
        addMissingItems(list)
        moveItems(list)
    }

    override fun getItemCount(): Int = visibleEmployees.size

    /**
     * The match ignores case on name or job title. A null or empty value matches everyone, since
     * every string contains "". The display changes only when the result is passed to updateList.
     */
    fun filter(filteredValue: String?): List<EmployeeShiftViewModel> {
        val nameToCompare = filteredValue?.lowercase() ?: ""
        return allEmployees.filter {
            it.name.lowercase().contains(nameToCompare) ||
                it.jobTitle.lowercase().contains(nameToCompare)
        }
    }

    override fun onBindViewHolder(holder: EmployeeViewHolder, position: Int) {
        holder.bind(visibleEmployees[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeViewHolder {
        val binding = parent.inflateViewBinding(EmployeeSummaryBinding::inflate)
        return EmployeeViewHolder(binding)
    }
}
