package features.rotas.rotaplus

fun mergeShiftGroups(
    newGroups: List<ExpandableGroupItem>,
    oldGroups: List<ExpandableGroupItem>?
): List<ExpandableGroupItem> {
    // With no previous groups there is no expanded state to carry over, so the new groups are
    // returned as they are.
    if (oldGroups == null) return newGroups
    return newGroups.map { newGroup ->
        val oldGroup = oldGroups.find { it.group.group.type == newGroup.group.group.type }
        if (oldGroup != null) {
            val updatedGroup = newGroup.group.copy(
                expanded = oldGroup.group.expanded
            )
            newGroup.copy(group = updatedGroup)
        } else newGroup
    }
}

fun allGroupsEmpty(groups: List<ExpandableGroupItem>): Boolean = groups.all { it.children.isEmpty() }

/**
 * Flattens every group into one list, keeping the order of the groups.
 */
fun flattenGroupItems(items: List<ExpandableGroupItem>): List<RotaTabBase> =
    items.fold(mutableListOf<RotaTabBase>()) { acc, now -> acc.addAll(now.flatten()); acc }

fun mergeWithRotaShifts(
    slots: List<ShiftSlot>,
    existing: List<ExpandableGroupItem>?,
    isOnlyShowConflictingShifts: Boolean = false
): List<ExpandableGroupItem> {
    // Grouping is rebuilt from the slots each time, and only the expanded state is taken from the
    // existing groups.
    val new =  groupSlotsByRange(slots, isOnlyShowConflictingShifts)
    return mergeShiftGroups(new, existing)
}

/**
 * Groups these slots by range with the default expanded state, keeping whatever was expanded in
 * myShiftSections.
 */
fun List<ShiftSlot>.mergeWithRotaShiftsOrDefault(
    myShiftSections: List<ExpandableGroupItem>?
): List<ExpandableGroupItem> = mergeWithRotaShifts(this, myShiftSections)
