package features.absence.planned.ui

import androidx.annotation.PluralsRes

/**
 * Pairs a plurals resource id with the count that selects its quantity form.
 */
data class QuantityString(@PluralsRes val resource: Int, val amount: Int)
