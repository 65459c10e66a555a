/*
 * Maps absence domain objects to display models, formatting start and end with
 * formatDateTimeCaption and passing the note through as is.
 */
package absence.mapping

import absence.dto.toDurationDto
import absence.models.PlannedAbsenceDto
import absence.models.TimeSummaryDto
import app.pay.toTimeEntryModel
import app.util3.LocalDateTimeFormats.formatDateTimeCaption

fun AbsenceRecord.toAbsenceModel() =
    TimeSummaryDto(start.formatDateTimeCaption(),
        end.formatDateTimeCaption(),
        extras?.let { listOf(toTimeEntryModel(it)) },
        note)


fun AbsenceSpan.toDurationModel() = PlannedAbsenceDto(start.formatDateTimeCaption(),
    end.formatDateTimeCaption(),
    toDurationDto(duration),
    note)
