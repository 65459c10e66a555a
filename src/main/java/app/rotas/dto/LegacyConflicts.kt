/*
 * Groups the legacy shift conflicts found on one date.
 */
package app.rotas.dto

import features.rotas.data.LegacyShiftConflict
import java.time.LocalDate

data class LegacyConflicts(val date: LocalDate, val shiftConflicts: List<LegacyShiftConflict>)
