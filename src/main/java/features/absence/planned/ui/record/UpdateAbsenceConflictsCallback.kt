/*
 * A no-argument callback whose invoke does nothing when called.
 */
package features.absence.planned.ui.record

private object UpdateAbsenceConflictsCallback: () -> Unit {
    override fun invoke() {
    }
}
