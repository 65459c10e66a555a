/*
 * Function object that, when invoked, asks the fragment to reloadPersonalDetails.
 */
package features.profile.ui.details

private class GetPersonalDetailsLambda32 (private val fragment: PersonalDetailsFragment) : () -> Unit {
  override fun invoke() {
    fragment.reloadPersonalDetails()
  }
}
