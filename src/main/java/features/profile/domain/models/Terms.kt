/*
 * Bundles the terms of one employment; every part except embeddedContract falls back to a default.
 */
package features.profile.domain.models

import java.io.Serializable

data class Terms(
    val role: Role = Role(),
    val managers: List<Manager> = listOf(),
    val teams: List<Team> = listOf(),
    val embeddedContract: EmbeddedContract,
    val salary: Salary = Salary(),
    val workingPattern: WorkingPattern = WorkingPattern()
): Serializable {
    /**
     * Copied from workingPattern once, when the object is built.
     */
    private val isVhe: Boolean = workingPattern.isVhe
}
