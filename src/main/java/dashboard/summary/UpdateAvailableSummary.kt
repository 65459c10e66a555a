/*
 * Wraps one flag marking whether an update is available, built through create.
 */
package dashboard.summary

data class UpdateAvailableSummary(
    val updateAvailable: Boolean
) {
    companion object {
        fun create(updateAvailable: Boolean) = UpdateAvailableSummary(updateAvailable)
    }
}
