package features.shifts.ui

/**
 * Base for all rows in a rota list.
 */
sealed class RotaListItem {
  // Items are only equal to items of the same concrete type
  override fun equals(other: Any?): Boolean {
    // Compares via the subclass data equality; an unmatched type, including null, is never equal.
    return if (other is RotaItemViewModel) {
      this as? RotaItemViewModel == other
    } else if (other is ShiftItemViewModel) {
      this as? ShiftItemViewModel == other
    } else if (other is ShiftTitleViewModel) {
      this as? ShiftTitleViewModel == other
    } else {
      false
    }
  }
}
