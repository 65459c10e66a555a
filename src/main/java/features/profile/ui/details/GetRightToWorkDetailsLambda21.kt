/*
 * Callback that, when invoked, passes the Profile captured at construction to the fragment's
 * showRightToWorkDetails.
 */
package features.profile.ui.details

import features.profile.domain.models.Profile

private class GetRightToWorkDetailsLambda21 (private val fragment: PersonalDetailsFragment, private val profile: Profile) :
  () -> Unit {
  override fun invoke() {
    fragment.showRightToWorkDetails(profile)
  }
}
