package features.rotas.rotaplus

/**
 * Built with groupItems empty or not; showEmptyState is set separately and is not derived here.
 */
data class ShiftPaneVmo(
    val personalSummary: ShiftCountAndDurationText? = null,
    val adminSummary: RotaSummaryTextCreators? = null,
    val groupItems: List<ExpandableGroupItem>,
    val showEmptyState: Boolean,
)
