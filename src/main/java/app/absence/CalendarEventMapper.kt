/*
 * Converts one absence event from the API into the calendar's domain event. toCalendarEvent builds
 * the embedded employee once and resolves the absence type. It then dispatches on the type's
 * legacy category to one private builder per event kind. Every builder that carries an employee
 * falls back to unknownEmployee() when none was embedded, and missing strings and durations become
 * empty or zero. Whether details can be viewed is derived, per kind, from which links the event
 * carries, while public holidays flatten their country and jurisdiction lists through two helpers.
 */
package app.absence

import features.absence.common.data.DayOptionMapper
import features.absence.common.data.toDuration
import features.absence.common.domain.models.fromV2
import features.absence.common.data.conversions.toTimeOff
import features.absence.common.data.toAbsenceType
import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.DayOption
import features.absence.common.domain.models.Duration
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.common.domain.models.LegacyAbsenceType
import features.absence.planned.domain.models.AbsenceStatus
import features.absence.planned.domain.models.TimeOff
import features.absence.toil.domain.ToilType
import features.calendar.domain.CalendarEmployeeData
import features.calendar.domain.CalendarEvent

fun AbsenceEvent.toCalendarEvent(): CalendarEvent {
    // user stays null when the response embeds no employee, so each builder decides its own
    // fallback. Its duration is always zero here, unlike the one mandatoryLeaveEvent builds from
    // the event's duration.
    val user = embedded?.employee?.let {
        CalendarEmployeeData(
            employeeId = it.id ?: -1,
            userName = it.name.orEmpty(),
            profileImageUrl = it.links?.icon?.href.orEmpty(),
            holidayGuid = holidayId,
            canViewAbsenceDetails = links != null,
            duration = Duration.fromFloat(.0f),
            absenceUrl = links?.annualLeave?.href.orEmpty()
        )
    }

    // Resolution order: the embedded type via toAbsenceType first, then the first known type whose
    // key equals the raw type field, and finally Unrecognized. For example, with no embedded type
    // and a type string matching one entry's key, that entry is used.
    val absenceType = embedded?.absenceType?.let(::toAbsenceType)
        ?: AbsenceType.getAll().firstOrNull { it.key == type } ?: AbsenceType.Unrecognized

    // Dispatch goes by legacy category, not by the type class. So several distinct AbsenceType
    // values can share one builder.
    return when (absenceType.legacyType) {
        LegacyAbsenceType.SICKNESS -> sicknessEvent(user)
        LegacyAbsenceType.LATENESS -> latenessEvent(user)
        LegacyAbsenceType.HOLIDAY -> holidayEvent(user, absenceType)
        LegacyAbsenceType.PROTECTED -> protectedEvent(user)
        // All of these categories share one mapping, which checks the three other-absence links,
        // unlike holidays, which check the holiday and annual leave links.
        LegacyAbsenceType.PARENTAL_LEAVE,
        LegacyAbsenceType.OTHER_ABSENCE,
        LegacyAbsenceType.TIME_OFF_FOR_DEPENDANTS,
        LegacyAbsenceType.SHARED_PARENTAL_LEAVE,
        LegacyAbsenceType.ADOPTION,
        LegacyAbsenceType.DENTAL_APPOINTMENT,
        LegacyAbsenceType.TRAINING_EVENTS,
        LegacyAbsenceType.MATERNITY_LEAVE,
        LegacyAbsenceType.UNPAID_LEAVE,
        LegacyAbsenceType.COMPASSIONATE_LEAVE,
        LegacyAbsenceType.BEREAVEMENT_LEAVE,
        LegacyAbsenceType.FORCE_MAJEURE_LEAVE,
        LegacyAbsenceType.PATERNITY_LEAVE,
        LegacyAbsenceType.ANTENATAL_LEAVE,
        LegacyAbsenceType.DOCTORS_APPOINTMENT -> plannedAbsenceEvent(user, absenceType)

        LegacyAbsenceType.TOIL -> toilEvent(user, absenceType)
        // Public holidays carry no employee, so user is not passed.
        LegacyAbsenceType.PUBLIC_HOLIDAY -> publicHolidayEvent(absenceType)
        // Mandatory leave builds its own employee list, so user is ignored.
        LegacyAbsenceType.MANDATORY_LEAVE -> mandatoryLeaveEvent()
        // Furlough is recognised by its type class, not by a legacy type
        else -> if (absenceType is AbsenceType.Furlough) {
            furloughEvent(user)
        } else {
            // Anything unmatched keeps only its raw id, tagged as undefined.
            CalendarEvent.Undefined(id, LegacyAbsenceType.UNDEFINED)
        }
    }
}

/**
 * A null country list yields an empty list. Null code or name fields become empty strings.
 */
private fun mapPublicEvents(publicEvent: AbsenceEvent): List<CalendarEvent.PublicEvent.Country> {
    return publicEvent.countries?.map {
        CalendarEvent.PublicEvent.Country(
            it.code.orEmpty(),
            it.name.orEmpty(),
            mapPublicEventDays(it.jurisdictions)
        )
    } ?: emptyList()
}

private fun mapPublicEventDays(
    publicEvents: List<AbsenceEvent.Region>?
): List<CalendarEvent.PublicEvent.Jurisdiction> {
    // Null jurisdictions give an empty list, and each null code, name or abbreviation becomes an
    // empty string.
    return publicEvents?.map {
        CalendarEvent.PublicEvent.Jurisdiction(it.code.orEmpty(), it.name.orEmpty(), it.abbr.orEmpty())
    } ?: emptyList()
}

/**
 * The single-element list always holds either the embedded employee or unknownEmployee(). The
 * employee's duration comes from converting the event's duration, and it stays null when the event
 * has none.
 */
private fun AbsenceEvent.mandatoryLeaveEvent(): CalendarEvent.MandatoryLeave {
    val employees: List<CalendarEmployeeData> = listOf(
        embedded?.employee?.let {
            CalendarEmployeeData(
                employeeId = it.id ?: -1,
                userName = it.name.orEmpty(),
                profileImageUrl = it.links?.icon?.href.orEmpty(),
                holidayGuid = holidayId,
                canViewAbsenceDetails = links != null,
                duration = duration?.let { dto -> toDuration(dto).fromV2() },
                absenceUrl = links?.annualLeave?.href.orEmpty()
            )
        } ?: unknownEmployee(),
    )

    // The id falls back to id when holidayId is empty. Start and end are always full days,
    // whatever startType and endType say, and the status is always approved. A missing timeOff
    // becomes a default TimeOff().
    return CalendarEvent.MandatoryLeave(
        absenceId = holidayId.ifEmpty { id },
        employees = employees,
        description = description.orEmpty(),
        duration = Duration.fromFloat(duration?.days ?: .0f),
        start = AbsencePoint.forDate(date = start, option = DayOption.FULL_DAY),
        end = AbsencePoint.forDate(date = end, option = DayOption.FULL_DAY),
        dateText = dateString.orEmpty(),
        type = AbsenceType.MandatoryLeave(),
        status = AbsenceStatus.APPROVED,
        canViewAbsenceDetails = links != null,
        timeOff = timeOff?.let(::toTimeOff) ?: TimeOff()
    )
}

/**
 * The date falls back to start when the event has no date of its own. The type's local name and
 * key are copied from the resolved type.
 */
private fun AbsenceEvent.publicHolidayEvent(type: AbsenceType): CalendarEvent.PublicEvent {
    return CalendarEvent.PublicEvent(
        name = name.orEmpty(),
        type = type.localName,
        date = date ?: start,
        key = type.key,
        countries = mapPublicEvents(this),
    )
}

/**
 * The end is null only when ongoing is true; a null or false ongoing still yields an end point.
 * The href prefers the current sickness link over the legacy one, and the name comes from the
 * embedded type rather than the resolved one.
 */
private fun AbsenceEvent.sicknessEvent(user: CalendarEmployeeData?): CalendarEvent.Sickness {
    return CalendarEvent.Sickness(
        sicknessId = id,
        sicknessGuid = holidayId,
        localName = embedded?.absenceType?.localName.orEmpty(),
        start = AbsencePoint.forDate(date = start, option = DayOptionMapper.parseDayOption(startType)),
        end = if (ongoing == true) null else AbsencePoint.forDate(
            date = end,
            option = DayOptionMapper.parseDayOption(endType)
        ),
        canViewAbsenceDetails = links?.sicknessLegacy != null || links?.sickness != null,
        selfHref = links?.sickness?.href ?: links?.sicknessLegacy?.href.orEmpty(),
        employee = user ?: unknownEmployee()
    )
}

private fun AbsenceEvent.toilEvent(
    user: CalendarEmployeeData?,
    absenceType: AbsenceType,
): CalendarEvent.Toil {
    // With no TOIL link the URL is empty, so the type below becomes TAKEN.
    val fetchUrl = links?.timeOffInLieu?.href.orEmpty()
    // Links to earned TOIL mark overtime
    val overtime = if (fetchUrl.contains("/earned/")) ToilType.OVERTIME else ToilType.TAKEN

    // Duration uses days when present, otherwise hours and minutes. For example, days null, hours
    // 2 and minutes 30 give fromHoursAndMinutes(2, 30), and a missing duration gives zero.
    return CalendarEvent.Toil(
        absenceId = holidayId.ifEmpty { id },
        status = AbsenceStatus.fromApiName(status),
        start = AbsencePoint.forDate(start, DayOptionMapper.parseDayOption(startType)),
        end = AbsencePoint.forDate(end, DayOptionMapper.parseDayOption(endType)),
        canViewAbsenceDetails = links?.timeOffInLieu != null,
        duration = duration?.days?.let(
            Duration::fromFloat
        ) ?: Duration.fromHoursAndMinutes(
            duration?.hours ?: 0,
            duration?.minutes ?: 0
        ),
        selfHref = fetchUrl,
        employee = user ?: unknownEmployee(),
        type = absenceType,
        toilType = overtime
    )
}

/**
 * Lateness records only the start date and an hours-and-minutes amount. Both parts default to
 * zero, and no status is read.
 */
private fun AbsenceEvent.latenessEvent(user: CalendarEmployeeData?): CalendarEvent.Lateness {
    return CalendarEvent.Lateness(
        latenessId = id,
        date = start,
        amount = HoursAndMinutes(duration?.hours ?: 0, duration?.minutes ?: 0),
        canViewAbsenceDetails = links?.lateness != null,
        selfHref = links?.lateness?.href.orEmpty(),
        employee = user ?: unknownEmployee(),
    )
}

/**
 * The display name is the employee's name, so it is empty when no employee was embedded. No link
 * or view flag is set for this kind.
 */
private fun AbsenceEvent.protectedEvent(user: CalendarEmployeeData?): CalendarEvent.Protected {
    return CalendarEvent.Protected(
        status = AbsenceStatus.fromApiName(status),
        name = user?.userName.orEmpty(),
        start = AbsencePoint.forDate(start, DayOptionMapper.parseDayOption(startType)),
        end = AbsencePoint.forDate(end, DayOptionMapper.parseDayOption(endType)),
        employee = user ?: unknownEmployee(),
    )
}

/**
 * Either the holiday or the annual leave link allows viewing, but selfHref is read only from the
 * annual leave link.
 */
private fun AbsenceEvent.holidayEvent(
    user: CalendarEmployeeData?,
    absenceType: AbsenceType,
    ): CalendarEvent.PlannedAbsence {
    return CalendarEvent.PlannedAbsence(
        absenceId = holidayId.ifEmpty { id },
        status = AbsenceStatus.fromApiName(status),
        start = AbsencePoint.forDate(start, DayOptionMapper.parseDayOption(startType)),
        end = AbsencePoint.forDate(end, DayOptionMapper.parseDayOption(endType)),
        canViewAbsenceDetails = links?.holiday != null || links?.annualLeave != null,
        selfHref = links?.annualLeave?.href.orEmpty(),
        employee = user ?: unknownEmployee(),
        type = absenceType,
        duration = duration?.days?.let(
            Duration::fromFloat
        ) ?: Duration.fromHoursAndMinutes(
            duration?.hours ?: 0,
            duration?.minutes ?: 0
        ),
    )
}

/**
 * Any of three other-absence links allows viewing. selfHref prefers otherAbsence, then
 * otherAbsenceV2, and never reads the legacy link. A null ongoing counts as not ongoing.
 */
private fun AbsenceEvent.plannedAbsenceEvent(
    user: CalendarEmployeeData?,
    absenceType: AbsenceType,
    ): CalendarEvent.PlannedAbsence {
    return CalendarEvent.PlannedAbsence(
        absenceId = holidayId.ifEmpty { id },
        status = AbsenceStatus.fromApiName(status),
        start = AbsencePoint.forDate(start, DayOptionMapper.parseDayOption(startType)),
        end = AbsencePoint.forDate(end, DayOptionMapper.parseDayOption(endType)),
        canViewAbsenceDetails = links?.otherAbsence != null || links?.otherAbsenceV2 != null ||
            links?.otherAbsenceLegacy != null,
        selfHref = links?.otherAbsence?.href ?: links?.otherAbsenceV2?.href.orEmpty(),
        employee = user ?: unknownEmployee(),
        isOngoing = ongoing ?: false,
        type = absenceType,
        duration = duration?.days?.let(Duration::fromFloat) ?: Duration.fromHoursAndMinutes(
            duration?.hours ?: 0,
            duration?.minutes ?: 0
        )
    )
}

/**
 * This mirrors plannedAbsenceEvent, but the type is always a new Furlough() instead of the
 * resolved type.
 */
private fun AbsenceEvent.furloughEvent(user: CalendarEmployeeData?): CalendarEvent.Furlough {
    return CalendarEvent.Furlough(
        absenceId = holidayId.ifEmpty { id },
        status = AbsenceStatus.fromApiName(status),
        start = AbsencePoint.forDate(start, DayOptionMapper.parseDayOption(startType)),
        end = AbsencePoint.forDate(end, DayOptionMapper.parseDayOption(endType)),
        canViewAbsenceDetails = links?.otherAbsence != null || links?.otherAbsenceV2 != null ||
            links?.otherAbsenceLegacy != null,
        selfHref = links?.otherAbsence?.href ?: links?.otherAbsenceV2?.href.orEmpty(),
        employee = user ?: unknownEmployee(),
        isOngoing = ongoing ?: false,
        type = AbsenceType.Furlough(),
        duration = duration?.days?.let(Duration::fromFloat) ?: Duration.fromHoursAndMinutes(
            duration?.hours ?: 0,
            duration?.minutes ?: 0
        ),
    )
}

/**
 * Stands in when the response embeds no employee: no id, no name and no access to the details.
 */
private fun AbsenceEvent.unknownEmployee() = CalendarEmployeeData(
    employeeId = -1,
    userName = "",
    profileImageUrl = null,
    holidayGuid = holidayId,
    canViewAbsenceDetails = false,
    duration = null,
    absenceUrl = ""
)
