/*
 * Header row of an expandable group: its range group, slot count and open state.
 */
package features.rotas.rotaplus

data class GroupAdapterItem(
    val group: RangeGroup,
    val count: Int,
    val expanded: Boolean
) : RotaTabBase()
