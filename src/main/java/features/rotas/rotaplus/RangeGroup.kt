package features.rotas.rotaplus

data class RangeGroup(val type: RangeGroupType) {

    fun applyToGroup(groups: List<ExpandableGroupItem>): List<ExpandableGroupItem> {
        // If no group has this type, the same list is returned unchanged.
        val target = groups.firstOrNull { it.group.group == this } ?: return groups
        // Only the matching group flips its expanded flag; every other group is kept as it is.
        return groups.map { range ->
            if (range == target) range.copy(group = range.group.copy(expanded = !range.group.expanded))
            else range
        }
    }
}
