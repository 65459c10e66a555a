/*
 * Models every kind of entry a calendar can show as one sealed hierarchy, so a `when` over
 * CalendarEvent with no else branch must handle each variant. Most variants are tied to one
 * employee and carry start and end points, a status and whether details may be viewed.
 * MandatoryLeave instead holds a list of employees, and PublicEvent holds a date and the countries
 * and jurisdictions it applies to. The root implements Serializable, so every value held by a
 * variant must also be serializable for an instance to be serialized.
 */
package features.calendar.domain

import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.Duration
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.common.domain.models.LegacyAbsenceType
import features.absence.planned.domain.models.AbsenceStatus
import features.absence.planned.domain.models.TimeOff
import features.absence.toil.domain.ToilType
import java.io.Serializable
import java.time.LocalDate

sealed class CalendarEvent : Serializable {
    /**
     * Callers that omit status and isOngoing get an approved absence that is not ongoing.
     */
    data class PlannedAbsence(
        val employee: CalendarEmployeeData,
        val absenceId: String,
        val type: AbsenceType,
        val status: AbsenceStatus = AbsenceStatus.APPROVED,
        val start: AbsencePoint,
        val end: AbsencePoint,
        val duration: Duration,
        val canViewAbsenceDetails: Boolean,
        val selfHref: String,
        val isOngoing: Boolean = false,
    ) : CalendarEvent()

    data class Sickness(
        val employee: CalendarEmployeeData,
        val sicknessId: String,
        val sicknessGuid: String,
        val start: AbsencePoint,
        val end: AbsencePoint?,
        val canViewAbsenceDetails: Boolean,
        val selfHref: String,
        val localName: String,
    ) : CalendarEvent() {
        /**
         * isOngoing is derived from end rather than passed in, so a Sickness with end = null
         * reports true. Because it is declared in the body, it is left out of equals, hashCode and
         * toString, and copy recomputes it from the new end.
         */
        val isOngoing = end == null
    }

    data class Lateness(
        val employee: CalendarEmployeeData,
        val latenessId: String,
        val date: LocalDate,
        val amount: HoursAndMinutes,
        val canViewAbsenceDetails: Boolean,
        val selfHref: String,
    ) : CalendarEvent()

    data class PublicEvent(
        val name: String,
        val type: String,
        val date: LocalDate,
        val key: String,
        val countries: List<Country>,
    ) : CalendarEvent() {

        data class Jurisdiction(
            val code: String,
            val name: String,
            val abbreviation: String,
        )

        data class Country(
            val code: String,
            val name: String,
            val jurisdictions: List<Jurisdiction>,
        )
    }

    data class Toil(
        val employee: CalendarEmployeeData,
        val absenceId: String,
        val status: AbsenceStatus,
        val start: AbsencePoint,
        val end: AbsencePoint,
        val canViewAbsenceDetails: Boolean,
        val duration: Duration,
        val selfHref: String,
        val type: AbsenceType,
        val toilType: ToilType,
    ) : CalendarEvent()

    /**
     * canViewAbsenceDetails is a var, so it can change after construction, and that changes equals
     * and hashCode results for the same instance.
     */
    data class MandatoryLeave(
        val employees: List<CalendarEmployeeData>,
        val absenceId: String,
        val description: String,
        val status: AbsenceStatus,
        val type: AbsenceType,
        val start: AbsencePoint,
        val end: AbsencePoint,
        val dateText: String,
        val duration: Duration,
        var canViewAbsenceDetails: Boolean,
        val timeOff: TimeOff,
    ) : CalendarEvent()


    /**
     * Protected carries no id, href or view permission, only the employee, a status, a name and
     * its span.
     */
    data class Protected(
        val employee: CalendarEmployeeData,
        val status: AbsenceStatus,
        val name: String,
        val start: AbsencePoint,
        val end: AbsencePoint,
    ) : CalendarEvent()

    /**
     * Unlike PlannedAbsence, status and isOngoing have no defaults here, so every caller must
     * supply them.
     */
    data class Furlough(
        val employee: CalendarEmployeeData,
        val absenceId: String,
        val type: AbsenceType,
        val status: AbsenceStatus,
        val start: AbsencePoint,
        val end: AbsencePoint,
        val duration: Duration,
        val canViewAbsenceDetails: Boolean,
        val selfHref: String,
        val isOngoing: Boolean,
    ) : CalendarEvent()

    /**
     * Undefined keeps only an id and a LegacyAbsenceType, with no employee, dates or permissions.
     */
    data class Undefined(
        val id: String,
        val type: LegacyAbsenceType,
    ) : CalendarEvent()

    /**
     * The private constructor means EMPTY is the only instance created here, and as a plain class
     * Empty compares by identity.
     */
    class Empty private constructor() : CalendarEvent() {
        companion object {
            val EMPTY = Empty()
        }
    }
}
