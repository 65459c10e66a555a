/*
 * Pairs a title with a message; create only forwards both to the constructor.
 */
package dashboard.summary

data class EapSummary(
  val title: String,
  val message: String
) {
  companion object {
    fun create(title: String, message: String) = EapSummary(title, message)
  }
}
