/*
 * Shows a searchable employee picker: typed text filters a list of employees, and choosing one
 * collapses the search card into a single selected row. Callers drive it through `config`, which
 * either loads a list or preselects an employee, and observe choices through `getSelections` and
 * `onEmployeeSelected`. Typing goes from the input's text watcher to the adapter's `filter`, which
 * diffs the old and new filtered lists. Both the adapter's click callback and the
 * `EmployeeSelected` state reach `selectEmployee`, so the UI update, the emission and the callback
 * happen in one place.
 */
package features.absence.journey.form.widgets

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R
import common.ui.AnimationListenerAdapter
import common.ui.TextChangedWatcher
import common.ui.collapse
import common.ui.fadeOut
import common.ui.fadeTo
import common.ui.revealFrom
import app.databinding.MaterialSearchViewBinding
import features.employees.domain.models.EmployeeSummary
import app.util3.ImageLoader.loadImage
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Observable

class SearchView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding = MaterialSearchViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The cast holds because `init` installs a `SearchAdapter` before any listener can fire, and
     * `setEmployees` only ever swaps in another `SearchAdapter`.
     */
    private val adapter: SearchAdapter
        get() = binding.suggestionList.adapter as SearchAdapter

    /**
     * A BehaviorSubject replays the latest selection to each new subscriber, so a late observer
     * still sees the current choice.
     */
    private val selections = BehaviorSubject.create<EmployeeSummary>()

    /**
     * `Int.MIN_VALUE` acts as "no current user": no row is labelled as the user unless an employee
     * id equals it.
     */
    private var currentUserId = Int.MIN_VALUE

    /**
     * `EmptyState` changes nothing, so the views from an earlier state stay as they were.
     */
    var config: SearchState = SearchState.EmptyState
        set(value) {
            field = value
            when (value) {
                is SearchState.EmployeeSelected -> selectEmployee(value.employee, false)
                is SearchState.EmployeesLoaded -> {
                    // This must run before `setEmployees`, because the new adapter reads
                    // `currentUserId` when it is built.
                    currentUserId = value.currentUserId
                    setEmployees(value.employees)
                }
                else -> {}
            }
        }

    var onEmployeeSelected: () -> Unit = {}

    fun focusSearchField() {
        binding.searchInput.requestFocus()
    }

    sealed class SearchState {
        object EmptyState : SearchState()
        class EmployeesLoaded(val currentUserId: Int, val employees: List<EmployeeSummary>) : SearchState()
        class EmployeeSelected(val employee: EmployeeSummary) : SearchState()
    }

    init {

        binding.suggestionList.adapter = SearchAdapter()

        // The back button empties the input, and the text watcher then hides the button again.
        binding.backButton.setOnClickListener { clearText(binding.searchInput) }

        // Reveals the search card again from the tapped button and focuses the input, so another
        // employee can be picked.
        binding.clearButton.setOnClickListener {
            binding.searchCard.revealFrom(it)
            binding.searchInput.requestFocus()
        }

        binding.searchInput.addTextChangedListener(object : TextChangedWatcher() {
            override fun afterTextChanged(s: Editable) {
                binding.backButton.visibility = if (s?.isNotEmpty() == true) VISIBLE else GONE
                s?.let {
                   // An empty string matches every name, so clearing the text shows the full list
                   // again.
                   adapter.filter(it.toString())
                }
            }

        })

        // With focus the suggestion list fades in and the divider dims to 0.4 alpha; without focus
        // both fade out.
        binding.searchInput.setOnFocusChangeListener { view, b ->
            when(b) {
                true -> {
                    binding.suggestionList.fadeTo()
                    binding.divider.fadeTo(0.4f)
                }
                false -> {
                    binding.suggestionList.fadeOut()
                    binding.divider.fadeOut()
                }
            }
        }
    }

    private fun clearText(text: EditText) {
        text.setText("")
    }

    /**
     * `showClear` is true only for picks made in the list, so a preset selection from `config`
     * hides the clear button. The UI is updated before the emission and the callback run.
     */
    private fun selectEmployee(employee: EmployeeSummary, showClear: Boolean) {
        binding.suggestionList.fadeOut()
        binding.suggestionsCard.visibility = VISIBLE
        binding.searchCard.collapse()
        binding.emptyText.text = employee.name.fullName
        binding.clearButton.visibility = if (showClear) VISIBLE else GONE
        loadImage(binding.avatarImage, employee.imageUrl)

        selections.onNext(employee)
        onEmployeeSelected.invoke()
    }

    // Replaces the adapter so that filtering starts from the new list.
    private fun setEmployees(value: List<EmployeeSummary>) {
        binding.suggestionList.adapter = SearchAdapter(
            currentUserId,
            value
        ) {
            selectEmployee(it, true)
            }
    }

    fun slideIn(onEnd: () -> Unit) {
        val animation = AnimationUtils.loadAnimation(
            context,
            R.anim.slide_in_from_top
        )
        animation.setAnimationListener(object : AnimationListenerAdapter() {
            override fun onAnimationEnd(anim: Animation) {
                onEnd.invoke()
            }

            override fun onAnimationStart(anim: Animation) {
                // The view becomes visible when the animation starts, so it can stay hidden until
                // then.
                visibility = VISIBLE
            }
        })
        startAnimation(animation)
    }

    fun getSelections(): Observable<EmployeeSummary> {
        return selections
    }

    private class EmployeeViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.imageView)
        val nameView: TextView = view.findViewById(R.id.userName)
    }

    private class SearchAdapter(
        private val currentUserId: Int = Int.MIN_VALUE,
        private val employees: List<EmployeeSummary> = emptyList(),
        private val onEmployeeClick: (EmployeeSummary) -> Unit = {}
    ) : RecyclerView.Adapter<EmployeeViewHolder>() {

        // Starts as the full list, so an adapter that has not filtered yet shows every employee.
        private var filteredEmployees = employees

        fun filter(filter: String) {
            val filteredList = arrayListOf<EmployeeSummary>()
            for (employeeSummary in employees) {
                // The match is a case-insensitive substring test: for example, "ann" matches
                // "Joanne Smith".
                if (employeeSummary.name.fullName.contains(filter, true)) {
                    filteredList.add(employeeSummary)
                }
            }
            // The diff has to compare against the previous filtered list. The list is swapped
            // before the updates are dispatched, so `getItemCount` already reports the new size
            // when the notifications arrive.
            val diffCallback = SearchDiffCallback(filteredEmployees, filteredList)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            filteredEmployees = filteredList
            diffResult.dispatchUpdatesTo(this)
        }

        override fun getItemCount(): Int {
            return filteredEmployees.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.material_search_list_item, parent, false)

            return EmployeeViewHolder(view)
        }

        override fun onBindViewHolder(holder: EmployeeViewHolder, position: Int) {
            val employee = filteredEmployees[position]
            loadImage(holder.avatar, employee.imageUrl)
            // The current user's row shows the `myself` string in place of their name.
            holder.nameView.text = if (employee.id == currentUserId) holder.itemView.context.getString(R.string.myself) else employee.name.fullName
            holder.itemView.setOnClickListener {
                onEmployeeClick(employee)
            }
        }
    }

    private class SearchDiffCallback(
        private val oldList: List<EmployeeSummary>,
        private val newList: List<EmployeeSummary>
    ): DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are matched by id, so the same employee in both lists counts as a move or a
            // change, not as a removal plus an insert.
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Uses `EmployeeSummary` equality to decide whether a matched row needs rebinding.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

    }
}
