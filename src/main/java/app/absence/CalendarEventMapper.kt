package app.absence

import features.absence.common.data.DayOptionMapper
import features.absence.common.data.DurationDtoConverter
import features.absence.common.data.absenceTypeOf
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
    // The employee's length is fixed at zero days here. Only mandatory leave carries the real
    // duration on the employee. The presence of any links object is what grants view access.
    val user = embedded?.employee?.let {
        CalendarEmployeeData(
            id = it.id,
            userName = it.name.orEmpty(),
            icon = it.links?.icon?.href.orEmpty(),
            absenceId = holidayId,
            canView = links != null,
            length = Duration.fromFloat(.0f),
            absenceUrl = links?.plannedAbsenceAlt?.href.orEmpty()
        )
    }

    val absenceType = embedded?.absenceType?.toAbsenceType()
        ?: absenceTypeOf(type)

    // The embedded absence type takes priority. The raw type string is only the fallback. Routing
    // then uses the legacy type, so several specific types can share one event shape.
    return when (absenceType.legacyType) {
        LegacyAbsenceType.SICKNESS -> sicknessEvent(user)
        LegacyAbsenceType.LATENESS -> latenessEvent(user)
        LegacyAbsenceType.HOLIDAY -> holidayEvent(user, absenceType)
        LegacyAbsenceType.PROTECTED -> protectedEvent(user)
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
        LegacyAbsenceType.PUBLIC_HOLIDAY -> publicHolidayEvent(absenceType)
        LegacyAbsenceType.MANDATORY_LEAVE -> mandatoryLeaveEvent()
        // Furlough is recognised by its type class, not by a legacy type
        else -> if (absenceType is AbsenceType.Furlough) {
            furloughEvent(user)
        } else {
            CalendarEvent.Undefined(id, LegacyAbsenceType.UNDEFINED)
        }
    }
}

private fun mapPublicEvents(publicEvent: AbsenceEvent): List<CalendarEvent.PublicEvent.PublicEventRegion> {
    // Missing countries or jurisdictions map to empty lists rather than null.
    return publicEvent.countries?.map {
        CalendarEvent.PublicEvent.PublicEventRegion(
            it.code,
            it.name,
            mapPublicEventDays(it.jurisdictions)
        )
    } ?: emptyList()
}

private fun mapPublicEventDays(
    publicEvents: List<AbsenceEvent.CalendarEventRegionInput>?
): List<CalendarEvent.PublicEvent.Jurisdiction> {
    return publicEvents?.map {
        CalendarEvent.PublicEvent.Jurisdiction(it.code, it.name, it.abbreviation)
    } ?: emptyList()
}

private fun AbsenceEvent.mandatoryLeaveEvent(): CalendarEvent.MandatoryLeave {
    // This always holds exactly one employee. Unlike the shared user, the employee length comes
    // from the DTO duration and may be null.
    val employees: List<CalendarEmployeeData> = listOf(
        embedded?.employee?.let {
            CalendarEmployeeData(
                id = it.id,
                userName = it.name,
                icon = it.links?.icon?.href.orEmpty(),
                absenceId = holidayId,
                canView = links != null,
                length = duration?.let { dto -> DurationDtoConverter.toDuration(dto) },
                absenceUrl = links?.plannedAbsenceAlt?.href.orEmpty()
            )
        }!!,
    )

    return CalendarEvent.MandatoryLeave(
        staffNumbers = "",
        employees = employees,
        absenceDescription = description.orEmpty(),
        duration = Duration.fromFloat(duration?.days ?: .0f),
        start = AbsencePoint.forDate(date = start, option = DayOption.FULL_DAY),
        end = AbsencePoint.forDate(date = end, option = DayOption.FULL_DAY),
        fetchUrl = dateString,
        type = AbsenceType.MandatoryLeave(),
        status = AbsenceStatus.APPROVED,
        canView = links != null,
        timeOff = timeOff?.toTimeOff() ?: TimeOff()
    )
}

/**
 * The holiday name and type key come from the resolved absence type, not from the DTO's own name.
 */
private fun AbsenceEvent.publicHolidayEvent(type: AbsenceType): CalendarEvent.PublicEvent {
    return CalendarEvent.PublicEvent(
        name = name.orEmpty(),
        holidayName = type.localName,
        date = date,
        type = type.key,
        eventRegions = mapPublicEvents(this),
    )
}

private fun AbsenceEvent.sicknessEvent(user: CalendarEmployeeData?): CalendarEvent.Sickness {
    return CalendarEvent.Sickness(
        id = id,
        sicknessId = links?.sickness?.guid.orEmpty(),
        statusDescription = embedded?.absenceType?.localName.orEmpty(),
        start = AbsencePoint.forDate(date = start, option = DayOptionMapper.parseDayOption(startType)),
        end = if (isOngoing == true) null else AbsencePoint.forDate(
            date = end,
            option = DayOptionMapper.parseDayOption(endType)
        ),
        canView = links?.sicknessAlt != null || links?.sickness != null,
        fetchUrl = links?.sickness?.href ?: links?.sicknessAlt?.href.orEmpty(),
        user = user
    )
}

private fun AbsenceEvent.toilEvent(
    user: CalendarEmployeeData?,
    absenceType: AbsenceType,
): CalendarEvent.Toil {
    val fetchUrl = links?.toil?.href.orEmpty()
    // Links to earned TOIL mark overtime
    val overtime = if (fetchUrl.contains("/earned/")) ToilType.OVERTIME else ToilType.TAKEN

    return CalendarEvent.Toil(
        absenceId = holidayId.ifEmpty { id },
        status = AbsenceStatus.fromApiName(status),
        start = AbsencePoint.forDate(start, DayOptionMapper.parseDayOption(startType)),
        end = AbsencePoint.forDate(end, DayOptionMapper.parseDayOption(endType)),
        canView = links?.toil != null,
        length = duration?.days?.let(
            Duration::fromFloat
        ) ?: Duration.fromHoursAndMinutes(
            duration?.hours ?: 0,
            duration?.minutes ?: 0
        ),
        fetchUrl = fetchUrl,
        user = user,
        type = absenceType,
        toilType = overtime
    )
}

private fun AbsenceEvent.latenessEvent(user: CalendarEmployeeData?): CalendarEvent.Lateness {
    return CalendarEvent.Lateness(
        id = id,
        date = start,
        length = HoursAndMinutes.of(duration?.hours ?: 0, duration?.minutes ?: 0),
        canView = links?.latenessDetails != null,
        fetchUrl = links?.latenessDetails?.href.orEmpty(),
        user = user,
    )
}

private fun AbsenceEvent.protectedEvent(user: CalendarEmployeeData?): CalendarEvent.Protected {
    return CalendarEvent.Protected(
        status = AbsenceStatus.fromApiName(status),
        message = user!!.userName,
        start = AbsencePoint.forDate(start, DayOptionMapper.parseDayOption(startType)),
        end = AbsencePoint.forDate(end, DayOptionMapper.parseDayOption(endType)),
        user = user,
    )
}

private fun AbsenceEvent.holidayEvent(
    user: CalendarEmployeeData?,
    absenceType: AbsenceType,
    ): CalendarEvent.PlannedAbsence {
    return CalendarEvent.PlannedAbsence(
        absenceId = holidayId.ifEmpty { id },
        status = AbsenceStatus.fromApiName(status),
        start = AbsencePoint.forDate(start, DayOptionMapper.parseDayOption(startType)),
        end = AbsencePoint.forDate(end, DayOptionMapper.parseDayOption(endType)),
        canView = links?.plannedAbsence != null || links?.plannedAbsenceAlt != null,
        fetchUrl = links?.plannedAbsenceAlt?.href.orEmpty(),
        user = user,
        type = absenceType,
        length = duration?.days?.let(
            Duration::fromFloat
        ) ?: Duration.fromHoursAndMinutes(
            duration?.hours ?: 0,
            duration?.minutes ?: 0
        ),
    )
}

private fun AbsenceEvent.plannedAbsenceEvent(
    user: CalendarEmployeeData?,
    absenceType: AbsenceType,
    ): CalendarEvent.PlannedAbsence {
    return CalendarEvent.PlannedAbsence(
        absenceId = holidayId.ifEmpty { id },
        status = AbsenceStatus.fromApiName(status),
        start = AbsencePoint.forDate(start, DayOptionMapper.parseDayOption(startType)),
        end = AbsencePoint.forDate(end, DayOptionMapper.parseDayOption(endType)),
        canView = links?.furlough != null || links?.furloughAlt != null ||
            links?.furloughFallback != null,
        fetchUrl = links?.furlough?.href ?: links?.furloughAlt?.href.orEmpty(),
        user = user,
        isOngoing = isOngoing ?: false,
        type = absenceType,
        length = duration?.days?.let(Duration::fromFloat) ?: Duration.fromHoursAndMinutes(
            duration?.hours ?: 0,
            duration?.minutes ?: 0
        )
    )
}

private fun AbsenceEvent.furloughEvent(user: CalendarEmployeeData?): CalendarEvent.Furlough {
    return CalendarEvent.Furlough(
        absenceId = holidayId.ifEmpty { id },
        status = AbsenceStatus.fromApiName(status),
        start = AbsencePoint.forDate(start, DayOptionMapper.parseDayOption(startType)),
        end = AbsencePoint.forDate(end, DayOptionMapper.parseDayOption(endType)),
        canView = links?.furlough != null || links?.furloughAlt != null ||
            links?.furloughFallback != null,
        fetchUrl = links?.furlough?.href ?: links?.furloughAlt?.href.orEmpty(),
        user = user,
        isOngoing = isOngoing ?: false,
        type = AbsenceType.Furlough(),
        length = duration?.days?.let(Duration::fromFloat) ?: Duration.fromHoursAndMinutes(
            duration?.hours ?: 0,
            duration?.minutes ?: 0
        ),
    )
}
