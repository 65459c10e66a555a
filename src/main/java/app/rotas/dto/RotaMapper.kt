/*
 * Converts rota and shift DTOs from the API into domain models, and converts one shift back into
 * an assignment DTO. toRota and toShift call each other: a rota's embedded shifts go through
 * toShift, and a shift's embedded rota goes through toRota. Most missing fields become empty
 * strings, empty lists, null or fixed defaults, but a shift without a start or end time throws.
 */
package app.rotas.dto

import app.absence.dto.HoursMinutesDto
import app.absence.dto.toHoursAndMinutes
import features.absence.common.data.conversions.toHalLinks
import features.absence.planned.data.dtos.UrlHrefDto
import features.shifts.domain.Rota
import features.shifts.domain.Shift
import features.shifts.domain.ShiftStatus
import features.shifts.domain.ShiftsCollection
import data.ParticipantDto
import data.RotaRootDto
import data.RotaSummaryBundle
import data.ShiftAssignmentDto
import data.ShiftDto
import data.ShiftLinksDto
import data.ShiftPageDto
import dashboard.summary.CompanyRotasSummary
import dashboard.summary.MyRotasSummary
import java.time.LocalDate

object RotaMapper {

    /**
     * Current and archived rotas are mapped separately, keeping their split.
     */
    private fun toRotaGroupItem(group: RotaGroupItem): Rota.RotaGroupItem {
        val current = ArrayList(group.current.map { toRota(it) })
        val archived = ArrayList(group.archived.map { toRota(it) })
        return Rota.RotaGroupItem(current, archived)
    }

    /**
     * A missing link or href becomes an empty string rather than null.
     */
    private fun toRotaItem(dto: UrlHrefDto?): Rota.RotaItem {
        return Rota.RotaItem(dto?.href ?: "")
    }

    private fun toRotaLinks(links: RotaLinkUrls?): Rota.RotaLinks {
        // The participant href stays nullable, unlike the rota item.
        return Rota.RotaLinks(links?.participant?.href, toRotaItem(links?.rota))
    }

    private fun toShiftBundle(links: ShiftLinksDto?): Rota.ShiftBundle? {
        // Null only when the DTO has no shift list; an empty list still yields an empty bundle.
        val shifts = links?.shifts ?: return null
        return Rota.ShiftBundle(shifts.map { toShift(it) })
    }

    /**
     * Compares the API string with each status's apiName; any unmatched string becomes ASSIGNED.
     */
    private fun toShiftStatus(s: String): ShiftStatus {
        return when (s) {
            ShiftStatus.PENDING.apiName -> ShiftStatus.PENDING
            ShiftStatus.ACCEPTED.apiName -> ShiftStatus.ACCEPTED
            ShiftStatus.DECLINED.apiName -> ShiftStatus.DECLINED
            else -> ShiftStatus.ASSIGNED

        }
    }

    fun toRota(d: RotaDto): Rota {
        return Rota(
            d.name,
            d.startDate ?: LocalDate.MIN,
            d.published,
            d.inProgress,
            d.durationInDays,
            d.employeeCount,
            d.totalShiftDuration.toHoursAndMinutes(),
            toShiftBundle(d.shiftBundle),
            toRotaLinks(d.rotaLinks)
        )
    }

    fun toShift(dto: ShiftDto): Shift {

        // Status stays null when the DTO has none, so the participant gets null while the shift
        // itself falls back to ASSIGNED.
        val status = dto.shiftStatus?.let { toShiftStatus(it) }

        // The participant copies the shift's break and duration; without an embedded participant,
        // a default Participant is used.
        val participant = dto.embedded?.participant?.let {
            Shift.Participant(
                it.id.toString(),
                it.name.orEmpty(),
                it.jobTitle,
                it.self ?: false,
                it.links.toHalLinks(),
                dto.breakDuration?.toHoursAndMinutes(),
                dto.duration?.toHoursAndMinutes(),
                statusOnShiftStatus = status
            )
        } ?: Shift.Participant()

        val rota = dto.embedded?.rota?.let { Shift.RotaInsideShift(toRota(it)) }

        // A null startDateTime or endDateTime throws NullPointerException here.
        return Shift(
            dto.id,
            dto.startDateTime!!,
            dto.endDateTime!!,
            dto.duration.toHoursAndMinutes(),
            dto.breakDuration.toHoursAndMinutes(),
            rota,
            dto.links.toHalLinks(),
            participant,
            dto.notes ?: "",
            status = status ?: ShiftStatus.ASSIGNED
        )
    }

    fun toRotaContent(c: RotaContentDto): Rota.RotaContent {
        return Rota.RotaContent(c.rotaLists?.let { toRotaGroupItem(it) })
    }

    /**
     * Company summary, personal summary and next shift each stay null when absent from the
     * response; the personal summary also carries the root's links.
     */
    fun toRotaShiftsDetail(root: RotaRootDto): RotaSummaryBundle {
        return RotaSummaryBundle(
            root.rotaSummary?.companyRotas?.let {
                CompanyRotasSummary(
                    it.activeRotaCount,
                    it.rotasWithin30DaysCount,
                    it.rotaFeatureInUse,
                    it.pendingShiftCount
                )
            },
            root.rotaSummary?.myRotas?.let {
                MyRotasSummary(
                    it.rotaCount,
                    it.rotasWithin30DaysCount,
                    it.currentRotaUser,
                    it.pendingShiftCount,
                    root.links.toHalLinks()
                )
            },
            root.rotaSummary?.nextShift?.let { toShift(it) }
        )
    }

    /**
     * The first list is always empty; the current and archived shifts each default to empty when
     * the page lacks them.
     */
    fun toRotaShifts(page: ShiftPageDto): ShiftsCollection {
        return ShiftsCollection(
            emptyList(),
            page.embedded?.current?.map { toShift(it) } ?: emptyList(),
            page.embedded?.archives?.map { toShift(it) } ?: emptyList()
        )
    }

    /**
     * The offsets are dropped to local date-times, a null break stays null, and a non-numeric
     * participant userId makes toInt throw NumberFormatException.
     */
    fun toAbsenceShift(shift: Shift): ShiftAssignmentDto {
        return ShiftAssignmentDto(
            shift.startDateTimeOffset.toLocalDateTime(),
            shift.endDateTimeOffset.toLocalDateTime(),
            shift.breakDuration?.let { HoursMinutesDto(it.hours, it.minutes) },
            ParticipantDto(shift.participant.userId.toInt(), shift.participant.name),
            notes = shift.notes
        )
    }

}
