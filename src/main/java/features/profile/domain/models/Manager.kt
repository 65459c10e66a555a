/*
 * Serializable manager record: a name, a numeric id and one of five roles, each tagged with a
 * private number.
 */
package features.profile.domain.models

import java.io.Serializable

data class Manager(
    val name: String,
    val id: Int,
    val role: Role
) : Serializable{
    enum class Role(private val id: Int) {
        Undefined(0),
        Manager(1),
        Admin(2),
        Employee(3),
        PointOfContact(4)
    }
}
