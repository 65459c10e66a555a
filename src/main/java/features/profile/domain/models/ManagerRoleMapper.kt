/*
 * Maps a numeric role code to Manager.Role; any code other than 1 to 4, such as 0 or -1, gives
 * Undefined.
 */
package features.profile.domain.models

fun Int.toManager(): Manager.Role =
    when (this) {
        1 -> Manager.Role.Manager
        2 -> Manager.Role.Admin
        3 -> Manager.Role.Employee
        4 -> Manager.Role.PointOfContact
        else -> Manager.Role.Undefined
    }
