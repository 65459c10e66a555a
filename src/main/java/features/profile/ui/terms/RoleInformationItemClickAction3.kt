/*
 * Wraps a callback and runs it unchanged on every invocation.
 */
package features.profile.ui.terms

internal class RoleInformationItemClickAction3(private val onClickAnalyticsAction: () -> Unit) : () -> Unit {
    override fun invoke()  = onClickAnalyticsAction.invoke()
}
