/*
 * Pairs a start and end date and builds a short and a long date TextCreator for each of them once,
 * at construction.
 */
package features.rotas.rotaplus

import features.rotas.rotaplus.shareable.TextCreator
import java.io.Serializable
import java.time.LocalDate

data class RotaDateRange(
    val start: LocalDate,
    val end: LocalDate,
) : Serializable {

    val startText: TextCreator = DateTextCreator(start)

    val longStartText: TextCreator = LongDateTextCreator(start)

    val endText: TextCreator = DateTextCreator(end)

    val longEndText: TextCreator = LongDateTextCreator(end)
}
