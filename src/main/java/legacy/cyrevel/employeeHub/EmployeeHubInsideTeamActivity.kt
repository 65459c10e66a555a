/*
 * Shows the members of one team through an EmployeeHubFragmentPeople, with a search field above it
 * that narrows the list as the user types. Callers build the launch intent with newIntent, which
 * puts the team name and employee list into extras. onCreate first binds the search field, then
 * gives the employees to the fragment and commits it, then sets the hint built from the team name.
 * From then on, each text change sends the query to the fragment's filterEmployees and updates the
 * clear button.
 */
package legacy.cyrevel.employeeHub

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.compose.runtime.internal.StabilityInferred
import cyrevel.com.cyrevel.R
import common.ui.BaseScreenActivity
import common.ui.NonNullSerializableExtraDelegate
import common.ui.widgets.brandSearchField.BrandSearchField
import features.employees.domain.models.EmployeeSummary
import java.io.Serializable
import legacy.cyrevel.employeeHub.fragments.ui.EmployeeHubFragmentPeople

@StabilityInferred(parameters = 0)
class EmployeeHubInsideTeamActivity : BaseScreenActivity() {

    /**
     * Created when the activity is constructed, so setEmployees in addPeopleFragment and every
     * filter call in the watcher reach this same instance.
     */
    private val peopleFragment: EmployeeHubFragmentPeople = EmployeeHubFragmentPeople.create()
    /**
     * Assigned in setupViews. Reading it earlier, such as from the watcher or setHint, throws
     * UninitializedPropertyAccessException, so onCreate must call setupViews first.
     */
    lateinit var searchField: BrandSearchField

    /**
     * Reads the serializable extra that newIntent writes under the same key.
     */
    private val employeesExtra = NonNullSerializableExtraDelegate<List<EmployeeSummary>>(KEY_EMPLOYEES_INSIDE_TEAM)
    private val employees: List<EmployeeSummary> by employeesExtra

    /**
     * Computed on first use. For example, if R.string.Search resolves to "Search" and the team
     * name is "Sales", the hint is "Search Sales". With no extras the hint is an empty string. If
     * the team name key is missing, String.format prints "null" in its place.
     */
    private val teamName by lazy {
        intent.extras?.let {
            String.format(
                "%s %s",
                getString(R.string.Search),
                it.getString(KEY_TEAM_NAME)
            )
        } ?: ""
    }

    private val searchWatcher: TextWatcher = object : TextWatcher {
        // The clear button is only shown while the field has text
        private fun updateClearButton(s: CharSequence) {
            searchField.setClearButtonVisible(s.isNotEmpty())
        }

        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable) {
            updateClearButton(s)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            updateClearButton(s)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Only this callback filters, so each edit refilters exactly once, using the full
            // current text.
            peopleFragment.filterEmployees(s.toString())
            updateClearButton(s)
        }
    }

    // region Intent

    companion object {

        private const val KEY_TEAM_NAME = "team_name"
        private const val KEY_EMPLOYEES_INSIDE_TEAM = "employees_inside_team"

        fun newIntent(context: Context, teamName: String, employees: List<EmployeeSummary>) =
            Intent(context, EmployeeHubInsideTeamActivity::class.java).putExtras(
                Bundle().apply {
                    // The declared type is List, so this cast throws ClassCastException at runtime
                    // if the list passed in is not a Serializable implementation.
                    putSerializable(KEY_EMPLOYEES_INSIDE_TEAM, employees as Serializable)
                    putString(KEY_TEAM_NAME, teamName)
                }
            )
    }

    // endregion Intent

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_employee_hub_inside_team)
        setupViews()
        addPeopleFragment()
        // Must come after setupViews, which assigns searchField.
        searchField.setHint(teamName)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applies to both the system back action and the search field's left icon, since both end
        // up here.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    // endregion Lifecycle

    // region Setup

    private fun addPeopleFragment() {
        peopleFragment.apply {
            // Employees and the entry animation are set before the commit so the fragment has them
            // when it first builds its views.
            // the team's people from the intent
            setEmployees(this@EmployeeHubInsideTeamActivity.employees)
            setAnimateEntry(true)
        }

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, peopleFragment, "FRAGMENT_TAG")
            .commit()
    }

    private fun setupViews() {
        searchField = findViewById<BrandSearchField>(R.id.searchField).apply {
            // The left icon acts as back, so it also gets the fade transition.
            setOnLeftIconPressed { onBackPressed() }
            addSearchTextWatcher(searchWatcher)
        }
    }

    // endregion Setup
}
