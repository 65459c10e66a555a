package app.staff

import app.employees.api.EmployeeDto
import app.employees.api.toTeam
import features.employees.domain.Team

object TeamMapper {

    // Uses each employee's first team; employees without a team get a -1 placeholder that is filtered out.
    fun toTeams(employees: List<EmployeeDto>): List<Team> {
        // distinctBy runs before the -1 filter, so at most one placeholder survives and is then
        // removed.
        return employees.map { employee ->
            val team = employee.embedded?.teams?.firstOrNull()
            team?.let { it.toTeam() } ?: Team(-1, "")
        }.distinctBy { it.id }.filter { it.id != -1 }
    }
}
