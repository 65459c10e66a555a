/*
 * Stateless String predicate that delegates each value to PersonalDetailsFragment.isNotEmpty.
 */
package features.profile.ui.details

private object InitPersonalInformationFieldsIsNotEmpty2 : (String) -> Boolean {
  override fun invoke(p: String): Boolean = PersonalDetailsFragment.isNotEmpty(p)
}
