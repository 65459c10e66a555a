/*
 * Wraps a retry callback so that invoking this object runs onRetry once.
 */
package features.profile.ui.details

private class ShowErrorSnackbarLambda11 (onRetry: () -> Unit) : () -> Unit {
  private val onRetry: () -> Unit = onRetry
  override fun invoke() {
    this.onRetry.invoke()
  }
}
