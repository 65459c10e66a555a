/*
 * Serializable value holding a slot's rota name, link, time span and optional break.
 */
package features.rotas.rotaplus

import features.absence.common.domain.models.HoursAndMinutes
import java.io.Serializable
import java.time.OffsetDateTime

data class ShiftSlotFields(
    val rotaName: String,
    val rotaLink: String,
    val start: OffsetDateTime,
    val end: OffsetDateTime,
    val breakDuration: HoursAndMinutes?
) : Serializable {
    /**
     * Built from the data-class hashCode, so slots with equal fields get equal keys.
     */
    val hashKey
        get() = "${hashCode()}"
}
