package features.rotas.rotaplus

import java.time.LocalDate

/**
 * Sealed, so every row type of the rota tabs is declared in this file.
 */
sealed class RotaTabBase

/**
 * Date row that heads the slots starting on that day.
 */
data class DateHeaderItem(val date: LocalDate) : RotaTabBase()

/**
 * Row for one shift slot.
 */
data class ShiftSlotItem(val slot: ShiftSlot) : RotaTabBase()
