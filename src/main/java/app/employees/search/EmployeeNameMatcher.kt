/*
 * Matches an employee against a search string, case-insensitively, over their full name and job
 * title.
 */
package app.employees.search

import features.employees.domain.models.EmployeeSummary
import java.util.Locale

object EmployeeNameMatcher {

    fun matchesSearch(employee: EmployeeSummary, search: String): Boolean {
        val searchLowercase = search.lowercase(Locale.ROOT)
        val searchParts = searchLowercase.split(" ")

        val name = employee.name.fullName + " " + employee.jobTitle

        val nameLowercase = name.lowercase(Locale.ROOT)
        val nameParts = nameLowercase.split(" ")

        // Every search word must be a substring of some name word, so "ann dev" matches "Anna
        // Smith Developer"; an empty search or doubled spaces yield empty parts, which match
        // anything.
        return searchParts.all { searchPart ->
            nameParts.any { name ->
                name.contains(searchPart)
            }
        }
    }
}
