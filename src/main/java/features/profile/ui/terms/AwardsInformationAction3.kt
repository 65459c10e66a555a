/*
 * Forwards each invocation unchanged to the callback supplied at construction.
 */
package features.profile.ui.terms

private class AwardsInformationAction3(private val onClickAnalyticsAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClickAnalyticsAction.invoke()
    }
}
