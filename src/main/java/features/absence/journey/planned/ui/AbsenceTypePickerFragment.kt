/*
 * Shows a vertical list of absence types for the employee held by the host activity and passes a
 * tapped type back to that host. onViewCreated installs the adapter with its click handler and
 * checks that the host has an employee id. onStart then loads the types through the presenter and
 * hands them to the adapter. Because the load runs in onStart, the list is fetched again every
 * time the fragment becomes visible.
 */
package features.absence.journey.planned.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.databinding.FragmentAbsenceTypePickerBinding
import absence.AbsenceTypeCallback
import cyrevel.com.cyrevel.R
import common.ui.BaseFragment
import features.absence.common.domain.models.AbsenceType
import features.absence.planned.ui.record.fragments.AbsenceTypeAdapter
import features.absence.planned.ui.record.fragments.AbsenceTypeProvider
import features.rotas.rotaplus.shareable.viewBindings
import java.util.Objects

class AbsenceTypePickerFragment : BaseFragment(R.layout.fragment_absence_type_picker) {
    private val binding by viewBindings { FragmentAbsenceTypePickerBinding.bind(it) }
    private var presenter: AbsenceTypeProvider? = null;

    override fun onStart() {
        super.onStart()
        fetchAbsenceTypes()
    }

    private fun fetchAbsenceTypes() {
        // The employee id is passed as text, and an empty string is used when the host has no
        // employee or id. The result replaces the adapter's whole list.
        subscriptionHelper.subscribeSingle(Objects.requireNonNull(presenter)!!.fetchAbsenceTypes(plannedHost.employee?.id?.toString() ?: ""), { absenceTypes ->
            with(binding.recyclerView.adapter as AbsenceTypeAdapter) {
                this.absenceTypes = absenceTypes
            }
        })
    }

    /**
     * The host is looked up on every access rather than cached. It throws IllegalArgumentException
     * when the fragment is detached or the activity does not implement AbsenceTypeCallback.
     */
    private val plannedHost: AbsenceTypeCallback
        get() {
            (activity as? AbsenceTypeCallback)?.let {
                return it
            } ?: throw IllegalArgumentException("Host activity must implement PlannedAbsenceJourneyHost interface")
        }

    private fun onTypeSelected(absenceType: AbsenceType) {
        plannedHost.onAbsenceTypeSelected(absenceType)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerView) {
            adapter = AbsenceTypeAdapter(measuredHeight.toFloat()).apply {
                itemClickListener = ::onTypeSelected
            }
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Declares that the list's own size does not change with adapter content, so
            // RecyclerView can skip relayout of the list itself on data changes.
            setHasFixedSize(true)
        }

        // Fails fast with a NullPointerException carrying this message when the host has no
        // employee id, before onStart runs the fetch.
        Objects.requireNonNull(plannedHost.employee?.id, "employeeId in host cannot be null at this point")
    }
}
