/*
 * Models one scheduled shift as a serializable value: its time span, optional durations, the rota
 * it belongs to, a single participant and conflict data held in one map keyed by integer and
 * another keyed by string. The rota is read through a property that gives null when either the
 * wrapper or its inner rota is missing. The participant's link-based properties fall back to empty
 * text.
 */
package features.shifts.domain

import features.absence.common.domain.models.HalLinks
import features.absence.common.domain.models.HoursAndMinutes
import features.rotas.data.LegacyShiftConflict
import features.rotas.rotaplus.ShiftConflictBase
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Only id and the two times are required; status defaults to assigned, and each new instance gets
 * its own empty conflict map.
 */
data class Shift(
    val id: Int,
    val startDateTimeOffset: OffsetDateTime,
    val endDateTimeOffset: OffsetDateTime,
    val duration: HoursAndMinutes? = null,
    val breakDuration: HoursAndMinutes? = null,
    // rota
    val rotaInsideShift: RotaInsideShift? = null,
    val links: HalLinks? = null,
    // participant
    val participant: Participant = Participant(),
    val notes: String = "",
    val conflictsMap: MutableMap<Int, List<LegacyShiftConflict>> = mutableMapOf(),
    val status: ShiftStatus = ShiftStatus.ASSIGNED,
    val rotaConflicts: List<ShiftConflictBase> = listOf(),
    val rotaConflictsMap: Map<String, List<ShiftConflictBase>> = mapOf()
) : Serializable {
    // rota
    val rota: Rota?
        get() = rotaInsideShift?.rotaLegacy

    data class RotaInsideShift(
        val rotaLegacy: Rota? = null
    ) : Serializable

    data class Participant(
        val userId: String = "",
        val name: String = "",
        val jobTitle: String? = "",
        val isSelf: Boolean = false,
        // link
        val links: HalLinks? = null,
        val breakDuration: HoursAndMinutes? = null,
        val shiftDuration: HoursAndMinutes? = null,
        val shiftConflict: LegacyShiftConflict? = null,
        val statusOnShiftStatus: ShiftStatus? = null
    ) : Serializable {
        val secureUrl: String
            get() = links?.imageUrl?.replace("http://", "https://") ?: ""

        val linkHref: String
            get() = links?.employeeLink ?: ""

        val linkTarget: String
            get() = links?.self ?: ""
    }
}
