/*
 * Wraps an AbsenceUnion so it can appear as a ListItem row.
 */
package features.absence.common.ui

import legacy.cyrevel.common.AbsenceUnion

class AbsenceUnionItem(val union: AbsenceUnion) : ListItem()
