/*
 * Forwards each invocation unchanged to the wrapped callback, adding nothing.
 */
package features.profile.ui.terms

internal class RoleInformationOpenAction(private val onClickAnalyticsAction: () -> Unit) : () -> Unit {
    override fun invoke()  = onClickAnalyticsAction.invoke()
}
