package features.rotas.rotaplus

/**
 * Holds an optional selection summary and the list of rota items for one pane.
 */
data class RotaTabPaneVmo(
    val summary: RotaSelectionSummary?,
    val list: List<RotaItemVmo>
)
