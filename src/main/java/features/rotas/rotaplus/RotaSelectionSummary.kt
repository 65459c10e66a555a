/*
 * Pairs a rota count with a creator for its summary text.
 */
package features.rotas.rotaplus

data class RotaSelectionSummary(
    val rotaCount: Int,
    val summaryText: RotasSummaryTextCreator
)
