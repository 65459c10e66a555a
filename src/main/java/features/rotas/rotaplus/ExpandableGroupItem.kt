package features.rotas.rotaplus

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ExpandableGroupItem(
    val item: GroupAdapterItem,
    val children: List<ShiftChild>
) {
    /**
     * The group header always comes first; its children follow only while it is expanded.
     */
    fun flatten(): List<ShiftChild> = listOf<ShiftChild>(item) + if (item.expanded) children else emptyList()
}
