/*
 * Bundles a title, a QuantityString of display options and the furloughs to list.
 */
package features.absence.planned.ui

import features.absence.common.domain.modelsV2.BaseAbsence

class AbsenceListState(
    val title: String,
    val displayOptions: QuantityString,
    val furloughs: List<BaseAbsence.Furlough>
)
