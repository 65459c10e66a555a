/*
 * Pairs one labs experiment item with a checked flag that can change.
 */
package features.brightlabs

data class LabsItemVmo(
    val item: LabsExperimentItem,
    var isChecked: Boolean,
)
