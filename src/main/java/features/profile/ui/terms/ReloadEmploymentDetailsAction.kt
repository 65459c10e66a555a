/*
 * Each invocation calls the fragment's getEmploymentDetails and does nothing else.
 */
package features.profile.ui.terms

private class ReloadEmploymentDetailsAction(private val fragment: LegacyEmploymentDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.getEmploymentDetails()
    }
}
