/*
 * Serializable team with a replaceable employee list and a helper deriving up to two initials from
 * its name.
 */
package features.employees.domain

import features.employees.domain.models.EmployeeSummary
import java.io.Serializable

data class Team(
        val id: Int,
        val name: String,
        var employees: List<EmployeeSummary> = emptyList()
) : Serializable {
    // Upper-cased first letters of the first two words of the name
    fun initials(): String {
        // Empty pieces from repeated spaces are dropped, so "Sales  Team" gives "ST"; one word
        // gives one letter.
        val nameComponents = name.split(" ").filter { it.isNotEmpty() }
        val first = nameComponents.firstOrNull()?.first()?.toString()?.uppercase() ?: ""
        val last = nameComponents.getOrNull(1)?.first()?.toString()?.uppercase() ?: ""
        return "$first$last"
    }
}
