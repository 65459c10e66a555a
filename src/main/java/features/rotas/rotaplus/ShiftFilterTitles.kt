/*
 * Groups the count labels for the pending, accepted, declined and conflicts filter titles.
 */
package features.rotas.rotaplus

data class ShiftFilterTitles(
    val pendingTitleCreator: CountLabel,
    val acceptedTitleCreator: CountLabel,
    val declinedTitleCreator: CountLabel,
    val conflictsTitleCreator: CountLabel,
)
