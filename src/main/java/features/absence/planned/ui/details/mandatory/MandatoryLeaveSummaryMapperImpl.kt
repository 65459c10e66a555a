/*
 * Implements the mapper by copying the event's description and dates, formatting both dates, and
 * turning each employee into a row view model. A feature toggle, read once per call, decides which
 * event duration is used and whether rows count as deducted.
 */
package features.absence.planned.ui.details.mandatory

import app.util3.LocalDateFormats.formatDateTitle
import features.absence.common.domain.models.Duration
import features.calendar.domain.CalendarEvent
import javax.inject.Inject
import profile.FeatureToggle

class MandatoryLeaveSummaryMapperImpl @Inject constructor(
    private val config: FeatureToggle,
): MandatoryLeaveSummaryMapper {



    override fun toViewModel(calendarEvent: CalendarEvent.MandatoryLeave): MandatoryLeaveSummaryViewModel {

        val timeOffInHours = config.isEnabled()

        return MandatoryLeaveSummaryViewModel(
            description = calendarEvent.description,
            start = calendarEvent.start,
            startString = calendarEvent.start.localDate.formatDateTitle(),
            end = calendarEvent.end,
            endString = calendarEvent.end.localDate.formatDateTitle(),
            duration = (if (timeOffInHours) calendarEvent.timeOff.deduction else calendarEvent.timeOff.duration) ?: Duration.fromLong(0L),
            employeeItems = calendarEvent.employees.map {
                MandatoryLeaveSummaryItemViewModel(
                    absenceUrl = it.absenceUrl,
                    duration = it.duration ?: Duration.fromFloat(0f),
                    name = it.userName,
                    profileImageUrl = it.profileImageUrl ?:  "",
                    employeeId = it.employeeId,
                    isClickable = it.canViewAbsenceDetails,
                    isDeducted = it.duration != null || (timeOffInHours && calendarEvent.timeOff.deduction != null),
                    holidayGuid = it.holidayGuid
                )
            }
        )
    }
}
