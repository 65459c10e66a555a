/*
 * Wraps the fragment's cancellation confirmation prompt as a no-argument callback that shows it.
 */
package features.absence.journey.form

internal class ConfirmCancellationAction(
    private val fragment: RequestFormFragment
) : () -> Unit {

    override fun invoke() {
        RequestFormFragment.showConfirmCancellationOf(fragment)
    }
}
