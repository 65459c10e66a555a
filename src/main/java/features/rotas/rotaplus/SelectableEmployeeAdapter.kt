/*
 * Shows a list of employee summaries that can be selected, binding each row's selected state,
 * employee and conflict count, and reports row taps through the constructor callback. ListAdapter
 * diffs rows by the employee guid, so two entries with the same guid count as one item.
 */
package features.rotas.rotaplus

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.SelectableEmployeeBinding
import features.employees.domain.models.EmployeeSummary
import features.rotas.rotaplus.shareable.BindingViewHolder
import features.rotas.rotaplus.shareable.LambdaDiffer
import features.rotas.rotaplus.shareable.inflateBinding

class SelectableEmployeeAdapter(val onEmployeeClick: (EmployeeSummary) -> Unit) :
    ListAdapter<SelectableEmployeeSummaryVmo, BindingViewHolder<SelectableEmployeeBinding>>(
            LambdaDiffer({ it.employeeSummary.guid })) {


    override fun onBindViewHolder(holder: BindingViewHolder<SelectableEmployeeBinding>, position: Int) {
        val item = getItem(position)

        holder.binding.apply {

            // The status icon and conflicts view use GONE rather than INVISIBLE, so a row that is
            // not selected and has zero conflicts keeps no space for them.
            statusIcon.visibility = if (item.isSelected) View.VISIBLE else View.GONE

            conflictsView.visibility =
                    if (item.conflictsCount > 0) View.VISIBLE else View.GONE

            setSelected(item.isSelected)
            setEmployee(item.employeeSummary)
            setConflictsCount(item.conflictsCount)

            // The listener is set again on every bind, so a recycled holder reports the item now
            // at its position.
            container.setOnClickListener {
                onEmployeeClick(item.employeeSummary)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<SelectableEmployeeBinding> {
        return parent.inflateBinding(SelectableEmployeeBinding::inflate)
    }
}
