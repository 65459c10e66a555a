/*
 * Displays EmployeeSummary rows and reconciles the shown rows with a filtered list using
 * fine-grained insert, remove and move notifications instead of a full refresh. The constructor
 * list is never changed and is always the source that filterEmployees searches. visibleEmployees
 * starts as a copy of it and is what binding and clicks read. A caller passes the result of
 * filterEmployees to updateItems, which removes, then inserts, then moves, so that
 * visibleEmployees ends up in the same order as that result.
 */
package legacy.cyrevel.employeeHub.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R
import common.ui.CircularImageView
import common.ui.hide
import common.ui.show
import features.employees.domain.models.EmployeeSummary
import app.util3.ImageLoader.loadImage
import java.util.Locale

@StabilityInferred(parameters = 0)
class EmployeeAdapter(
    private val employees: List<EmployeeSummary>,
    val onItemClick: (EmployeeSummary) -> Unit,
) : RecyclerView.Adapter<EmployeeAdapter.EmployeeViewHolder>() {

    /**
     * A separate mutable copy, so filtering can shrink what is shown while the full list stays
     * available for later queries.
     */
    private val visibleEmployees = employees.toMutableList()

    private fun insertItem(position: Int, employeeSummary: EmployeeSummary) {
        visibleEmployees.add(position, employeeSummary)
        notifyItemInserted(position)
    }

    private fun removeItem(position: Int): EmployeeSummary {
        val employeeSummary = visibleEmployees.removeAt(position)
        notifyItemRemoved(position)
        return employeeSummary
    }

    private fun moveItem(fromPosition: Int, toPosition: Int) {
        val employeeSummary = visibleEmployees.removeAt(fromPosition)
        visibleEmployees.add(toPosition, employeeSummary)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Runs after removeAbsentItems, so visibleEmployees holds only kept items, in their old
     * relative order. For example, with visible [A, C] and updated [A, B, C], B is missing and is
     * inserted at index 1, giving [A, B, C].
     */
    private fun addNewItems(updatedList: List<*>) {
        for (i in 0 until updatedList.size) {
            // Any element that is not an EmployeeSummary throws ClassCastException here.
            val employeeSummary = updatedList[i] as EmployeeSummary
            if (!visibleEmployees.contains(employeeSummary)) {
                insertItem(i, employeeSummary)
            }
        }
    }

    private fun removeAbsentItems(updatedList: List<*>) {
        // Walks from the end, so removing index i never shifts the indices still to be checked.
        for (i in visibleEmployees.size - 1 downTo 0) {
            if (!updatedList.contains(visibleEmployees[i])) {
                removeItem(i)
            }
        }
    }

    private fun moveExistingItems(updatedList: List<*>) {
        // Walks from the end and puts each item at its target index. An indexOf result of -1 means
        // the item is absent, and that case is skipped.
        for (i in updatedList.size - 1 downTo 0) {
            val weeklyRota = updatedList[i] as EmployeeSummary
            val fromPosition = visibleEmployees.indexOf(weeklyRota)
            if (fromPosition >= 0 && fromPosition != i) {
                moveItem(fromPosition, i)
            }
        }
    }

    private fun getItem(position: Int): EmployeeSummary = visibleEmployees[position]

    inner class EmployeeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.avatar_name)
        val subtitleView: TextView = itemView.findViewById(R.id.subtitle)
        val arrowView: View = itemView.findViewById(R.id.arrow_indicating_profile)
        val photoView: CircularImageView = itemView.findViewById(R.id.avatar_photo)
        val statusIconView: TextView = itemView.findViewById(R.id.status_icon)
        val statusTextView: TextView = itemView.findViewById(R.id.status_text)
    }

    override fun getItemCount(): Int {
        return visibleEmployees.size
    }

    /**
     * The order matters. Removing first means insert positions refer only to kept items, and
     * moving last fixes any order left wrong. For example, with visible [A, B, C] and updated [C,
     * A]: B is removed, leaving [A, C]; nothing is inserted; at i=1, A moves from 0 to 1, giving
     * [C, A].
     */
    fun updateItems(updatedList: List<*>) {
        removeAbsentItems(updatedList)
        addNewItems(updatedList)
        moveExistingItems(updatedList)
    }

    /**
     * Returns a new list and does not change what is shown; the caller must pass it to
     * updateItems. Matching is a case-insensitive substring check on full name or job title. A
     * null or empty query matches everyone, because every string contains "". A null job title
     * counts as no match.
     */
    fun filterEmployees(query: String?): List<*> {
        val search = query.orEmpty().lowercase(Locale.UK)
        return employees.filter { employee ->
            employee.name.fullName.lowercase(Locale.UK).contains(search.lowercase(Locale.UK)) ||
                employee.jobTitle?.lowercase(Locale.UK)?.contains(search.lowercase(Locale.UK))
                    ?: false
        }
    }

    override fun onBindViewHolder(holder: EmployeeViewHolder, position: Int) {
        val employee = getItem(position)
        holder.nameView.text = employee.name.toString()
        // A null or blank job title hides the subtitle with GONE, so the row collapses instead of
        // keeping an empty line.
        employee.jobTitle?.takeIf { it.isNotBlank() }?.let {
            holder.subtitleView.text = it
            holder.subtitleView.visibility = View.VISIBLE
        } ?: run {
            holder.subtitleView.visibility = View.GONE
        }
        val status = employee.status
        // The status icon and text are hidden when status is null or its string is null.
        if (status?.string == null) {
            hide(holder.statusIconView, holder.statusTextView)
        } else {
            show(holder.statusIconView, holder.statusTextView)
            holder.statusIconView.setText(status.iconResource)
            holder.statusTextView.setText(status.string)
        }
        loadImage(holder.photoView, employee.imageUrl)
        // The profile arrow shows only when links.self is non-null and non-empty.
        val hasProfile = getItem(position).links.self?.isNotEmpty() == true
        holder.arrowView.visibility = if (hasProfile) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // Reads the position when the click happens rather than when the row was bound, so a
            // row shifted by moveItem still reports the right employee. NO_POSITION, as during a
            // pending removal, is ignored.
            val clickedPosition = holder.bindingAdapterPosition
            if (clickedPosition != RecyclerView.NO_POSITION) onItemClick(visibleEmployees[clickedPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val employeeView = inflater.inflate(R.layout.avatar_list_hub, parent, false)
        return EmployeeViewHolder(employeeView)
    }
}
