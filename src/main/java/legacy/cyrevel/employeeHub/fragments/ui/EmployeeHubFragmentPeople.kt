/*
 * Shows a list of employees, opening a profile for those with a self link and a contact card for
 * the rest. The host sets the list and the animation flag through the setters before the view is
 * built, because onViewCreated reads each of them once: it builds the adapter from employees and
 * then may run the slide-in animation. Later searches go through filterEmployees, which works on
 * the adapter and leaves the employees field unchanged.
 */
package legacy.cyrevel.employeeHub.fragments.ui

import android.os.Bundle
import android.view.View
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsTracker
import common.ui.BaseFragment
import common.ui.ContactCardController
import app.databinding.TeamsListBinding
import features.employees.domain.models.EmployeeSummary
import features.profile.ui.ProfileActivity
import features.rotas.rotaplus.shareable.viewBindings
import javax.inject.Inject
import legacy.cyrevel.employeeHub.adapters.EmployeeAdapter
import com.github.florent37.viewanimator.ViewAnimator

class EmployeeHubFragmentPeople : BaseFragment(R.layout.plain_recyclerview) {

    private val binding by viewBindings(TeamsListBinding::bind)

    private var contactCardController: ContactCardController? = null
    var employees: List<EmployeeSummary> = emptyList()
    var animateEntry = false

    /**
     * The JVM name differs because the employees var already produces a setEmployees setter. This
     * method only changes the field, so calling it after onViewCreated does not change the list
     * that is shown.
     */
    @JvmName("setEmployeesFun")
    fun setEmployees(newEmployees: List<EmployeeSummary>) {
        employees = newEmployees
    }

    @JvmName("setAnimateEntryFun")
    fun setAnimateEntry(animateEntry: Boolean) {
        this.animateEntry = animateEntry
    }

    /**
     * The view must exist first, because the adapter is read from the binding. Scrolling to the
     * top keeps the first match in sight after the list shrinks.
     */
    fun filterEmployees(filter: String) {
        val filteredEmployees = employeeAdapter.filterEmployees(filter)
        employeeAdapter.updateItems(filteredEmployees)
        binding.recyclerView.scrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defineViews()
        runEntryAnimation()
    }

    private fun defineViews() {
        binding.recyclerView.adapter = EmployeeAdapter(employees) { employee ->
            onEmployeeSelected(employee)
        }
    }

    private fun onEmployeeSelected(employee: EmployeeSummary) {
        // A null or empty self link leaves no profile to open, so a contact card is shown instead.
        // If injection has not run, the controller is null and nothing happens.
        if (employee.links.self.isNullOrEmpty()) {
            contactCardController?.showCard(employee.id)
        } else {
            appAnalytics?.logEvent(AnalyticsEvent.SELECT_EMPLOYEE)
            startActivity(ProfileActivity.createEmployeeIntent(requireContext(), employee.id, employee.name.fullName, employee.locale))
        }
    }

    // Slides the list up from the bottom of the screen while fading it in.
    private fun runEntryAnimation() {
        if (animateEntry) {
            // The view stays invisible until the animation's onStop makes it visible again.
            view?.visibility = View.INVISIBLE
            ViewAnimator.animate(view)
                .translationY(resources.displayMetrics.heightPixels.toFloat(), 0F)
                .alpha(0F, 1F)
                .decelerate()
                .duration(800L)
                .onStop { view?.visibility = View.VISIBLE }
                .start()
        }
    }

    private val employeeAdapter: EmployeeAdapter
        get() = binding.recyclerView.adapter as EmployeeAdapter

    @Inject
    fun injectDependencies(
        analyticsTracker: AnalyticsTracker,
        contactCardControllerFactory: ContactCardController.ContactCardControllerFactory,
    ) {
        // This calls requireContext, so injection must run while the fragment is attached.
        contactCardController = contactCardControllerFactory.create(requireContext(), subscriptionHelper)
        appAnalytics = analyticsTracker
    }

    companion object PeopleFactory {
        fun create() = EmployeeHubFragmentPeople()
    }
}
