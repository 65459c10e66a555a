/*
 * Each invocation simply runs the no-argument callback held in its field.
 */
package features.profile.ui.terms

private class RoleInformationAction_14(private val onClickAnalyticsAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClickAnalyticsAction.invoke()
    }
}
