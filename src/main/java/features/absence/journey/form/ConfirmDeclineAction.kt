/*
 * Wraps the fragment's decline confirmation prompt as a no-argument callback that shows it.
 */
package features.absence.journey.form

internal class ConfirmDeclineAction(
    private val fragment: RequestFormFragment
) : () -> Unit {

    override fun invoke() {
        RequestFormFragment.showConfirmDeclineOf(fragment)
    }
}
