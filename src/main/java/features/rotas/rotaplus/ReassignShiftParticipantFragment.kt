/*
 * Lets the user choose a replacement employee for a shift slot from a searchable list, with all
 * state kept in an activity-scoped ShiftParticipantViewModel. Text typed into the search box goes
 * to setSearchText, the view model's employeeOptions fill the list adapter, and tapping a row
 * calls selectEmployee. The back press, the toolbar's left button and each shiftUpdates emission
 * all take the same exit path: clear the filter, hide the keyboard and pop the navigation stack.
 * An emission on errors shows a snackbar whose retry action re-runs the request that failed.
 */
package features.rotas.rotaplus

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsScreen
import common.rx.fireAndIgnore
import common.ui.BaseFragment
import common.ui.SnackbarFactory
import app.databinding.ReassignShiftParticipantBinding
import features.employees.domain.models.EmployeeSummary
import features.rotas.rotaplus.shareable.TextCreator
import features.rotas.rotaplus.shareable.viewBindings
import javax.inject.Inject
import app.util3.hideKeyboard

class ReassignShiftParticipantFragment :
    BaseFragment(R.layout.fragment_reassign_shift_participant) {

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.REASSIGN_SHIFT


    private val binding by viewBindings(ReassignShiftParticipantBinding::bind)

    /**
     * The view model is scoped to the activity, so its filter and selection outlive this fragment.
     * That is why every exit clears the filter first.
     */
    private val viewModel: ShiftParticipantViewModel by activityViewModels { requireViewModelFactory() }

    /**
     * This callback is added in onResume and removed in onPause, so it only intercepts back while
     * the fragment is resumed. Removing it first means a later resume does not register it twice.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.clearFilter()
                activity?.hideKeyboard()
                findNavController().popBackStack()
            }
        }

    /**
     * The adapter is kept only on the RecyclerView, so the getter's cast works only after
     * setupViews has assigned it.
     */
    private var employeeAdapter: SelectableEmployeeAdapter
        get() = binding.participantList.adapter as SelectableEmployeeAdapter
        set(value) {
            binding.participantList.adapter = value
        }

    /**
     * The viewModel delegate is lazy and reads this factory through requireViewModelFactory on
     * first access in onViewCreated. Injection must therefore run before the view is created.
     */
    @Inject
    fun injectViewModelFactory(viewModelFactory: ViewModelProvider.Factory) {
        this.viewModelFactory = viewModelFactory
    }

    override fun onPause() {
        backPressedCallback.remove()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
    }

    private fun setupViews() {
        employeeAdapter = SelectableEmployeeAdapter { viewModel.selectEmployee(it) }
        binding.toolbar.setLeftButtonOnClick { backPressedCallback.handleOnBackPressed() }
        // This button clears the search; it does not navigate.
        binding.backButton.setOnClickListener { clearSearch() }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) = Unit

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                viewModel.setSearchText(charSequence.toString())
            }
        })
    }

    private fun clearSearch() {
        // Setting the text also fires the watcher, so the view model receives an empty search
        // string once from the watcher and once from the next line.
        binding.searchInput.setText("")
        viewModel.setSearchText("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        binding.setReassignViewModel(viewModel)
        // The share text is a TextCreator, so it is evaluated when the binding asks for it and
        // uses whatever selection exists then.
        binding.setShareViewModel(buildSelectionText())
        // Without a lifecycle owner, the LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.employeeOptions.observe(viewLifecycleOwner) { submitEmployees(it) }
        // Any emission is treated as a completed reassignment and leaves the screen.
        subscriptionHelper.subscribeObservable(
            viewModel.shiftUpdates,
            { backPressedCallback.handleOnBackPressed() },
            ::fireAndIgnore,
        )

        subscriptionHelper.subscribeObservable(
            viewModel.errors,
            { error ->
                SnackbarFactory.createSnackbarWithRes(
                    binding.coordinator,
                    R.string.an_error_has_occurred,
                    R.string.RETRY,
                    {
                        // Retry whichever request failed
                        when (error) {
                            // Only Reassign and GetEmployees have a retry. For any other error the
                            // action does nothing, and the snackbar stays up for 10000 ms, which
                            // is 10 seconds.
                            ShiftParticipantError.Reassign -> viewModel.reassignShift()
                            ShiftParticipantError.GetEmployees -> viewModel.loadEmployees()
                            else -> Unit
                        }
                    },
                    duration = 10000
                )
            },
            ::fireAndIgnore,
        )

        // Employees are fetched again each time the view is created.
        viewModel.loadEmployees()
    }

    private fun submitEmployees(items: List<SelectableEmployeeSummaryVmo>) {
        employeeAdapter.submitList(items)
    }

    private fun buildSelectionText(): TextCreator = object : TextCreator {
        override fun create(context: Context): String {
            // The result stays empty until both a participant and a slot are set. For the name,
            // only the text before the first space is used, and a name with no space is used
            // whole.
            val employee = viewModel.selectedParticipant.value ?: return ""
            val slot = viewModel.shiftSlot.value ?: return ""

            return "${slot.timeText.create(context)}, " +
                    context.getString(R.string.replace_x, employee.name.substringBefore(" "))
        }
    }
}
