/*
 * Pairs a group row with its children and flattens them, with the group first and the children
 * only while it is expanded.
 */
package features.rotas.rotaplus

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ExpandableGroupItem(
    val group: GroupAdapterItem,
    val children: List<RotaTabBase>
) {
    fun flatten(): List<RotaTabBase> = listOf<RotaTabBase>(group) + if (group.expanded) children else emptyList()
}
