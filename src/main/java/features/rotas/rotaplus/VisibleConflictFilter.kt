/*
 * Builds optional conflict filters by viewing mode. Personal mode keeps only conflicts whose
 * employeeId string equals the user id in decimal form, so 42 matches "42". Subordinate mode
 * returns null, meaning no filter.
 */
package features.rotas.rotaplus

object VisibleConflictFilter {

    fun forPersonalMode(
        loggedInUserId: Int,
    ): (List<ShiftConflictBase>) -> List<ShiftConflictBase> = { conflicts ->
        conflicts.filter { it.employeeId == loggedInUserId.toString() }
    }

    fun forMode(mode: ViewingMode, loggedInUserId: Int): ((List<ShiftConflictBase>) -> List<ShiftConflictBase>)? {
        return when (mode) {
            ViewingMode.PERSONAL -> forPersonalMode(loggedInUserId)
            ViewingMode.SUBORDINATES -> null
        }
    }
}
