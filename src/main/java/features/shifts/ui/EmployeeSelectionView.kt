/*
 * Offers a searchable employee picker that shows one employee's card above a filterable list.
 * setEmployeeListData must run before other calls, because it creates employeeAdapter, attaches
 * the search listener and wires the clear icon. Typing filters the adapter on each text change.
 * Picking a row sends its id and name to employeeChanged. showReplacement fills the card with the
 * participant being replaced and puts their name in the search hint.
 */
package features.shifts.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmployeeSelectionBinding
import app.util3.ImageLoader
import cyrevel.com.cyrevel.R
import common.ui.TextChangedWatcher
import features.shifts.domain.Shift
import features.shifts.domain.ShiftStatus

class EmployeeSelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) :
    LinearLayout(context, attrs) {
    private val binding: EmployeeSelectionBinding

    init {
        binding = EmployeeSelectionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Lateinit: reading it before setEmployeeListData throws, and the search listener reads it on
     * each text change.
     */
    lateinit var employeeAdapter: ShiftEmployeesAdapter
    /**
     * Receives the id and name of the employee picked from the list.
     */
    var employeeChanged: (Int, String) -> Unit = { _, _ -> }
    /**
     * Called once per search listener, the first time a text change inserts exactly one character.
     */
    var textChanged: () -> Unit = { }

    /**
     * Row-click handler passed to the adapter. It redraws the card with the picked employee, hides
     * the card's status badge whatever setEmployee set, then notifies employeeChanged.
     */
    private fun onEmployeeSelected(employeeShiftViewModel: EmployeeShiftViewModel) {
        setEmployee(employeeShiftViewModel)
        binding.originalEmployee.shiftStatus.isVisible = false
        employeeChanged(employeeShiftViewModel.id, employeeShiftViewModel.name)
    }

    private fun addSearchListener() {
        binding.searchField.addTextChangedListener(object : TextChangedWatcher() {
            private var hasTyped = false
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // count is the number of characters just inserted. Typing "a" gives 1 and fires
                // the callback. Pasting "ab" gives 2 and does not. After the first firing,
                // hasTyped keeps it from firing again.
                if (!hasTyped && count == 1) {
                    hasTyped = true
                    textChanged()
                }
                // The adapter works out the filtered list from the current query. Its result then
                // replaces the shown rows.
                val filteredList: List<EmployeeShiftViewModel> =
                    employeeAdapter.filter(s.toString())
                employeeAdapter.updateList(filteredList)
            }

        })
    }

    private fun setEmployee(employeeShiftViewModel: EmployeeShiftViewModel) {
        binding.originalEmployee.apply {
            employeeName.text = employeeShiftViewModel.name
            jobTitle.text = employeeShiftViewModel.jobTitle
            ImageLoader.loadImage(avatarPhoto, employeeShiftViewModel.imageUrl)

            // Status badge colour: ACCEPTED is green, DECLINED is red, and every other status is
            // grey.
            val shiftStatusId = when (employeeShiftViewModel.status) {
                ShiftStatus.ACCEPTED -> R.drawable.circle_green
                ShiftStatus.DECLINED -> R.drawable.circle_red
                else -> R.drawable.circle_grey
            }

            shiftStatus.apply {
                setBackgroundResource(shiftStatusId)
                text = resources.getString(employeeShiftViewModel.status.localName)

                // The badge stays hidden only for ASSIGNED.
                isVisible = employeeShiftViewModel.status != ShiftStatus.ASSIGNED
            }
        }
    }

    fun showReplacement(participant: Shift.Participant, status: ShiftStatus) {
        // The name and job title come from the participant, with a null job title shown as "".
        // conflictsAmount keeps its default of 0.
        val employee = EmployeeShiftViewModel(
            participant.userId.toInt(),
            participant.name,
            participant.jobTitle ?: "",
            participant.secureUrl,
            status = status,
        )
        binding.searchField.hint = resources.getString(R.string.find_Xs_replacement, participant.name)
        binding.originalEmployee.shiftStatus.isVisible = true
        setEmployee(employee)
    }

    fun setEmployeeListData(employeeList: MutableList<EmployeeShiftViewModel>) {
        employeeAdapter = ShiftEmployeesAdapter(employeeList, ::onEmployeeSelected)
        addSearchListener()

        binding.employeeList.apply {
            adapter = employeeAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        // Clearing brings back the list passed to setEmployeeListData, then empties the field.
        // Emptying the field also runs the search listener.
        binding.clearIcon.setOnClickListener {
            employeeAdapter.updateList(employeeList)
            employeeAdapter.notifyDataSetChanged()
            binding.searchField.setText("", TextView.BufferType.NORMAL)
        }
    }

    /**
     * Row and card model. The defaults describe an unpicked employee: id -1, blank text, 0
     * conflicts, ASSIGNED status.
     */
    data class EmployeeShiftViewModel(
        val id: Int = -1,
        val name: String = "",
        val jobTitle: String = "",
        val imageUrl: String = "",
        val conflictsAmount: Int = 0,
        val status: ShiftStatus = ShiftStatus.ASSIGNED,
    )

    /**
     * Exposes the bound views so callers can reach them directly.
     */
    val list get() = binding.employeeList

    val searchBar get() = binding.searchBar

    val change get() = binding.originalEmployee.changeLabel
}
