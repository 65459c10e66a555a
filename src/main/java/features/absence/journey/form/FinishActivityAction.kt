/*
 * Closes the fragment's host activity; does nothing when the fragment is detached.
 */
package features.absence.journey.form

internal class FinishActivityAction(
    private val fragment: RequestFormFragment
) : () -> Unit {

    override fun invoke() {
        fragment.activity?.finish()
    }
}
