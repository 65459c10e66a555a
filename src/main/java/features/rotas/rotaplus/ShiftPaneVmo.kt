/*
 * State for a shift pane: optional summaries, grouped rows and an empty-state flag.
 */
package features.rotas.rotaplus

data class ShiftPaneState(
    val personalSummary: ShiftCountAndDurationText? = null,
    val adminSummary: RotaSummaryTextCreators? = null,
    val groupItems: List<ExpandableGroupItem>,
    val showEmptyState: Boolean,
)
