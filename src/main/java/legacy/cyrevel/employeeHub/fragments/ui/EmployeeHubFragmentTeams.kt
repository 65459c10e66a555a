/*
 * Lists teams in a searchable view and opens a team screen with the team's members sorted by full
 * name. The teams field holds the unfiltered list: the host sets it before the view is built, it
 * is saved to and restored from the instance state, and each search filters it again, so the
 * adapter holds only the current result. Settings must be injected before onViewCreated, which
 * reads the logged-in user id to build the adapter.
 */
package legacy.cyrevel.employeeHub.fragments.ui

import android.os.Bundle
import android.view.View
import cyrevel.com.cyrevel.R
import common.settings.AppPreferences
import common.ui.BaseFragment
import common.ui.ZeroStateView
import common.ui.fadeOut
import common.ui.fadeTo
import app.databinding.TeamsListBinding
import features.employees.domain.Team
import features.employees.domain.models.EmployeeSummary
import features.rotas.rotaplus.shareable.viewBindings
import javax.inject.Inject
import legacy.cyrevel.employeeHub.EmployeeHubInsideTeamActivity
import legacy.cyrevel.employeeHub.adapters.TeamsAdapter

class EmployeeHubFragmentTeams : BaseFragment(R.layout.plain_recyclerview) {

    private val binding by viewBindings(TeamsListBinding::bind)

    private lateinit var settings: AppPreferences
    var teams: List<Team> = emptyList()

    @JvmName("setTeamsFun")
    fun setTeams(teams: List<Team>) {
        this.teams = teams
    }

    /**
     * Keeps the teams whose name contains the query, ignoring case, in their original order. An
     * empty query matches every team, and "ops" matches "DevOps".
     */
    fun filterTeams(query: String, originalList: List<Team>): List<Team> {
        val newList: MutableList<Team> = ArrayList()
        for (team in originalList) {
            if (team.name.contains(query, true)) {
                newList.add(team)
            }
        }
        return newList
    }

    fun applySearch(filter: String) {
        val filteredList = filterTeams(filter, teams)
        teamsAdapter.submitList(filteredList)
        binding.recyclerView.scrollToPosition(0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The list is copied into an ArrayList so it can be stored as a Serializable under the key
        // that onViewCreated reads back.
        outState.putSerializable("saved_state", ArrayList(teams))
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null && savedInstanceState.containsKey("saved_state")) {
            teams = savedInstanceState.getSerializable("saved_state") as ArrayList<Team>
        }

        binding.teamsZeroState.setupForType(ZeroStateView.Type.TEAMS)

        // This uses the full teams list and runs only here, so a search with no matches does not
        // show the zero state.
        updateZeroState()

        binding.recyclerView.adapter = TeamsAdapter(settings.loggedInUserId) { team ->
            openTeam(team)
        }
        teamsAdapter.submitList(teams)
    }

    private fun updateZeroState() {
        if (teams.isEmpty()) { // show
            binding.teamsZeroState.fadeTo()
        } else { // hide
            binding.teamsZeroState.fadeOut()
        }
    }

    private fun openTeam(team: Team) {
        startActivity(
            EmployeeHubInsideTeamActivity.newIntent(
                requireContext(),
                team.name,
                team.employees.sortedWith(EmployeeSummaryComparator())
            )
        )
    }

    private val teamsAdapter: TeamsAdapter
        get() = binding.recyclerView.adapter as TeamsAdapter

    @Inject
    fun injectSettings(settings: AppPreferences) {
        this.settings = settings
    }

    private class EmployeeSummaryComparator : Comparator<EmployeeSummary> {
        override fun compare(a: EmployeeSummary, b: EmployeeSummary): Int {
            // compareValues places a null name before any name that is not null.
            return compareValues(a.name.fullName, b.name.fullName)
        }
    }

    companion object TeamsFactory {
        fun create() = EmployeeHubFragmentTeams()
    }
}
