/*
 * Hosts the employee hub: a search field above a two-tab pager of people and teams. Each onStart
 * loads employees, then teams. Only after both arrive does it build the pager adapter, page
 * listener and tabs, so both fragments exist before the adapter asks for them. Typing filters the
 * current tab. Switching tabs re-applies the current query, updates the hint and logs a tab event
 * after the first selection.
 */
package features.employeeHub.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cyrevel.com.cyrevel.R
import com.google.android.material.tabs.TabLayout
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.ui.BaseScreenActivity
import common.ui.PageChangeListener
import common.ui.widgets.brandSearchField.BrandSearchField
import features.employees.domain.Team
import features.employees.domain.models.EmployeeSummary
import javax.inject.Inject
import legacy.cyrevel.employeeHub.fragments.ui.EmployeeHubFragmentPeople
import legacy.cyrevel.employeeHub.fragments.ui.EmployeeHubFragmentTeams

class EmployeeHubActivity : BaseScreenActivity() {

	companion object {

		fun createIntent(context: Context): Intent {
			return Intent(context, EmployeeHubActivity::class.java)
		}
	}

	override val screen: AnalyticsScreen = AnalyticsScreen.EMPLOYEE_HUB

	private lateinit var dataSource: EmployeeHubDataSource
	private lateinit var searchField: BrandSearchField
	private lateinit var viewPager: ViewPager
	private lateinit var peopleFragment: EmployeeHubFragmentPeople
	private lateinit var teamsFragment: EmployeeHubFragmentTeams

	@Inject
	fun inject(analyticsTracker: AnalyticsTracker, dataSource: EmployeeHubDataSource) {
		this.analyticsTracker = analyticsTracker
		this.dataSource = dataSource
	}

	override fun onBackPressed() {
		super.onBackPressed()
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_employee_hub)
		bindViewPager()
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_dashboard, menu)
		return true
	}

	private var pageChangeListener: ViewPager.OnPageChangeListener? = null

	/**
	 * Lets filterTab skip the tab analytics event for the first selection, which setupViews forces
	 * itself.
	 */
	private var firstTabSelection = true
	/**
	 * Only the first employee load animates the people list's entry.
	 */
	private var firstLoad = true

	override fun onStart() {
		super.onStart()
		// Runs on every start, so the lists and views are rebuilt each time the screen becomes
		// visible again.
		loadEmployees()
	}

	private fun bindViewPager() {
		viewPager = this.findViewById(R.id.viewpager)
	}

	private fun loadEmployees() {
		subscriptions.subscribeSingle(
			dataSource.getEmployees(),
			{ employees: List<EmployeeSummary> ->
				showEmployees(employees)
			}
		)
	}

	private fun showEmployees(employees: List<EmployeeSummary>) {

		// Both fragments must be assigned here before setupViews, since the adapter's getItem and
		// filterTab read these lateinit fields.
		peopleFragment = findPeopleFragment().apply { animateEntry = firstLoad }
		firstLoad = false
		teamsFragment = findTeamsFragment()

		peopleFragment.employees = employees

		loadTeams()
	}

	private fun findPeopleFragment(): EmployeeHubFragmentPeople {
		// Reuses a fragment the fragment manager already holds under the pager tag, as after
		// recreation, and creates one otherwise.
		return supportFragmentManager.findFragmentByTag(getFragmentTag(0)) as? EmployeeHubFragmentPeople ?: EmployeeHubFragmentPeople.create()
	}

	private fun findTeamsFragment(): EmployeeHubFragmentTeams {
		return supportFragmentManager.findFragmentByTag(getFragmentTag(1)) as? EmployeeHubFragmentTeams ?: EmployeeHubFragmentTeams.create()
	}

	private fun getFragmentTag(viewPagerId: Int): String {
		// Matches the tag FragmentPagerAdapter gives its fragments, built from the pager id and
		// the position. For example, position 1 in a pager with id 42 gives android:switcher:42:1.
		return "android:switcher:" + viewPager.id + ":" + viewPagerId
	}

	private fun loadTeams() {
		subscriptions.subscribeSingle(
			dataSource.getTeams(),
			{ teams: List<Team> ->
				teamsFragment.teams = ArrayList<Team>(teams)
				// Views are set up only after teams load, which itself waits for the employee
				// load.
				setupViews()
			}
		)
	}

	private fun setupViews() {

		if (!::searchField.isInitialized) {
			searchField = findViewById(R.id.brandSearchField)
			// The watcher is added only on the first setup.
			searchField.addSearchTextWatcher(searchWatcher)
		}
		searchField.setOnLeftIconPressed {
			onBackPressed()
		}

		viewPager.adapter = EmployeePagerAdapter(supportFragmentManager)

		pageChangeListener = object : PageChangeListener() {
			override fun onPageSelected(position: Int) {
				filterTab(position, searchField.text ?: "")
			}
		}

		// Clearing first keeps repeated setups from stacking listeners. The tab layout is set up
		// afterwards so its own pager listener is registered again.
		viewPager.clearOnPageChangeListeners()
		viewPager.addOnPageChangeListener(pageChangeListener!!)

		//Force a page selected
		pageChangeListener!!.onPageSelected(0)


		val tabLayout = findViewById<TabLayout>(R.id.tabs)
		tabLayout.setupWithViewPager(viewPager)
	}

	private val searchWatcher = object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
			updateClearButton(s)
		}

		override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
			// Filters only the tab currently shown; the other tab gets the query when it is
			// selected.
			filterTab(viewPager.currentItem, s.toString())
			updateClearButton(s)
		}

		@SuppressLint("SetTextI18n")
		override fun afterTextChanged(s: Editable) {

			updateClearButton(s)

			// Logged on every text change, not once per search.
			analyticsTracker?.logEvent(AnalyticsEvent.SEARCH_EMPLOYEE)
		}

		private fun updateClearButton(s: CharSequence) {
			searchField.setClearButtonVisible(s.isNotEmpty())
		}
	}

	fun filterTab(position: Int, searchQuery: String) {
		// Positions other than 0 and 1 do nothing.
		when (position) {
			0 -> {
				peopleFragment.filterEmployees(searchQuery)
				searchField.setHint(getString(R.string.Search_people))
				if (firstTabSelection) {
					firstTabSelection = false
				} else {
					analyticsTracker?.logEvent(AnalyticsEvent.PEOPLE_TAB)
				}
			}
			1 -> {
				teamsFragment.applySearch(searchQuery)
				searchField.setHint(getString(R.string.Search_teams))
				if (firstTabSelection) {
					firstTabSelection = false
				} else {
					analyticsTracker?.logEvent(AnalyticsEvent.TEAMS_TAB)
				}
			}
		}
	}

	private inner class EmployeePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

		private var currentFragment: Fragment? = null

		override fun getItem(position: Int): Fragment {

			when (position) {
				// Returns the activity's fragment instances rather than new ones, so the fragments
				// filled with data are the ones shown.
				0 -> return peopleFragment
				1 -> return teamsFragment
				else -> throw RuntimeException("No fragment for index")
			}
		}

		override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
			if (currentFragment !== obj) {
				currentFragment = obj as Fragment
			}
			super.setPrimaryItem(container, position, obj)
		}

		override fun getCount(): Int {
			// Fixed at two to match the positions getItem handles.
			return 2
		}

		override fun getPageTitle(position: Int): CharSequence {

			when (position) {
				0 -> return getString(R.string.People)
				1 -> return getString(R.string.Teams)
				else -> return "Undefined"
			}
		}
	}
}
