/*
 * A callback that asks the fragment's request view model to dismiss the request.
 */
package features.absence.journey.form

internal class DismissRequestAction(
    private val fragment: RequestFormFragment
) : () -> Unit {

    override fun invoke() {
        RequestFormFragment.getViewModelOf(fragment).dismiss()
    }
}
