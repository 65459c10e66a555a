/*
 * Shows a searchable list of employee summaries in a RecyclerView. setItems stores the full list
 * and the searchQuery setter stores the query, and both then call applyFilter. applyFilter keeps
 * the entries the name matcher accepts, diffs them against the rows on screen and dispatches the
 * changes. Each row shows the name (or the "myself" string for currentEmployeeId), an optional job
 * title and an image, and passes clicks through its holder to the adapter's itemClickListener.
 */
package features.employees.ui

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import cyrevel.com.cyrevel.R
import app.databinding.EmployeeRequestBinding

import features.employees.domain.models.EmployeeSummary
import features.rotas.rotaplus.shareable.inflateViewBinding

import app.util3.ImageLoader.loadImage
import app.employees.search.EmployeeNameMatcher

class EmployeeSummaryAdapter(private val currentEmployeeId: Int) : RecyclerView.Adapter<EmployeeSummaryAdapter.ViewHolder>(){

    /**
     * Assigning a value re-runs the filter at once, and null reaches the matcher as an empty
     * string.
     */
    var searchQuery:String? = null
        set(value) {
            field = value
            applyFilter()
        }

    /**
     * Holds the full list from setItems. visibleItems is the filtered subset, and adapter
     * positions index into it.
     */
    private var allItems: List<EmployeeSummary> = emptyList()
    private var visibleItems: List<EmployeeSummary> = emptyList()

    var itemClickListener:((EmployeeSummary)->Unit)? = null

    private class EmployeeDiffCallback(private val oldItems: List<EmployeeSummary>,
                               private val newItems: List<EmployeeSummary>) : DiffUtil.Callback(){
        override fun getOldListSize(): Int {
            return oldItems.size
        }
        override fun getNewListSize(): Int {
            return newItems.size
        }
        // Items have no separate identity; they match only when fully equal.
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return areContentsTheSame(oldItemPosition, newItemPosition)
        }
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }

    fun setItems(newItems: List<EmployeeSummary>) {
        allItems = newItems
        applyFilter()
    }

    private fun applyFilter() {
        val filtered = allItems.filter { EmployeeNameMatcher.matchesSearch(it, searchQuery.orEmpty()) }
        // The diff is against the rows currently shown, so it must be built before visibleItems is
        // replaced. Example: shown [A, B, C] and filtered [A, C] gives one removal at position 1.
        val diffCallback = EmployeeDiffCallback(visibleItems, filtered)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // This is updated before dispatching because the notifications can make RecyclerView call
        // getItemCount and bind rows, and those calls must already see the new list.
        visibleItems = filtered
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return visibleItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(visibleItems[position])
        // The lambda reads the adapter's listener at click time, so a listener set after binding
        // still receives clicks.
        holder.itemClickListener = { item: EmployeeSummary -> itemClickListener?.invoke(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateViewBinding(EmployeeRequestBinding::inflate))
    }

    inner class ViewHolder(private val binding: EmployeeRequestBinding)
        : RecyclerView.ViewHolder(binding.root){

        // No-op until the adapter assigns a listener when binding.
        var itemClickListener:(EmployeeSummary)->Unit = {}

        fun bind(item: EmployeeSummary) = with(binding) {
            employeeName.text = if (item.id == currentEmployeeId) binding.root.context.getString(R.string.myself)
                else item.name.fullName

            // Both branches set visibility because holders are recycled and may still show a
            // previous row's title.
            if (!item.jobTitle.isNullOrEmpty()) {
                employeeRole.apply{
                    text = item.jobTitle
                    isVisible = true
                }
            } else {
                employeeRole.isVisible = false
            }

            loadImage(employeeIcon, item.imageUrl)

            binding.root.setOnClickListener {
                itemClickListener(item)
            }
        }
    }
}
