/*
 * Models each kind of absence as one subtype of a sealed class, so a `when` over BaseAbsence can
 * cover every case without an else branch. Every subtype is a data class that fills the members
 * Absence requires (id, userId, start, end, notes, links, status, localName) and adds its own
 * fields, such as per-period deductions for Planned or a pay entry for Overtime. Java
 * serialization of an instance works only when each property's runtime value is itself
 * serializable.
 */
package features.absence.common.domain.modelsV2

import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.HalLinks
import features.absence.planned.domain.models.HolidayPeriod
import features.absence.planned.domain.models.ReviewReason
import features.absence.planned.domain.models.TimeOff
import features.absence.sickness.document.data.MedicalDocument
import features.absence.toil.domain.ToilType
import app.pay.PayEntry
import java.io.Serializable
import java.time.DayOfWeek
import java.time.LocalDateTime

/**
 * The private constructor means only classes declared inside this body can extend it, which keeps
 * the set of absence kinds closed.
 */
sealed class BaseAbsence private constructor() : Absence, Serializable {

    /**
     * Keeps deductions split per HolidayPeriod instead of one total duration; timeOff and
     * declineReason are private, yet they still feed the generated equals, hashCode, toString and
     * copy.
     */
    data class Planned(
        override val id: String,
        override val userId: String,
        override val start: Absence.Point,
        override val end: Absence.Point,
        val deductions: Map<HolidayPeriod, Duration>,
        val reviewReasons: List<ReviewReason>,
        override val notes: String,
        val profile: SimpleProfile,
        override val links: HalLinks,
        val description: String,
        override val status: Absence.Status,
        override val localName: String,
        private val timeOff: TimeOff,
        private val declineReason: String,
    ) : BaseAbsence()

    /**
     * Unlike Planned, carries one total duration and an explicit AbsenceType to tell the kinds
     * apart.
     */
    data class OtherPlanned(
        override val id: String,
        override val userId: String,
        override val start: Absence.Point,
        override val end: Absence.Point,
        val duration: Duration,
        val reviewReasons: List<ReviewReason>,
        override val notes: String,
        val profile: SimpleProfile,
        override val links: HalLinks,
        val description: String,
        override val status: Absence.Status,
        override val localName: String,
        val type: AbsenceType,
    ) : BaseAbsence()

    /**
     * isOngoing marks a sickness with no settled end; fitNoteRequired cannot be read from outside,
     * though it still takes part in equality and appears in toString.
     */
    data class Sickness(
        override val id: String,
        override val userId: String,
        override val start: Absence.Point,
        override val end: Absence.Point,
        val duration: Duration,
        override val notes: String,
        val profile: SimpleProfile,
        override val links: HalLinks,
        val description: String,
        override val status: Absence.Status,
        override val localName: String,
        val isOngoing: Boolean,
        private val fitNoteRequired: Boolean,
        val documents: List<MedicalDocument>,
    ) : BaseAbsence()

    /**
     * addedById is private, but two records that differ only in who added them are still unequal
     * under the generated equals.
     */
    data class Lateness(
        override val id: String,
        override val userId: String,
        override val start: Absence.Point,
        override val end: Absence.Point,
        val duration: Duration,
        override val notes: String,
        val profile: SimpleProfile,
        override val links: HalLinks,
        val description: String,
        override val status: Absence.Status,
        override val localName: String,
        private val addedById: String,
    ) : BaseAbsence()

    /**
     * The ToilType is private, so it can be set only through the constructor or copy and not read
     * directly from outside.
     */
    data class Toil(
        override val id: String,
        override val userId: String,
        override val start: Absence.Point,
        override val end: Absence.Point,
        val duration: Duration,
        override val notes: String,
        val profile: SimpleProfile,
        override val links: HalLinks,
        val description: String,
        override val status: Absence.Status,
        override val localName: String,
        private val type: ToilType,
        val statusReason: String,
    ) : BaseAbsence()

    /**
     * Has no duration field; reward and paidOn are nullable, so callers must handle null values.
     */
    data class Overtime(
        override val id: String,
        override val userId: String,
        override val start: Absence.Point,
        override val end: Absence.Point,
        override val notes: String,
        val profile: SimpleProfile,
        override val links: HalLinks,
        val description: String,
        override val status: Absence.Status,
        override val localName: String,
        val reward: PayEntry?,
        val statusReason: String,
        val paidOn: LocalDateTime?,
    ) : BaseAbsence()

    /**
     * furloughedDays may be null, and a map lookup by a DayOfWeek it does not contain returns
     * null, so both cases need handling.
     */
    data class Furlough(
        override val id: String,
        override val userId: String,
        override val start: Absence.Point,
        override val end: Absence.Point,
        val duration: Duration,
        override val notes: String,
        val profile: SimpleProfile,
        override val links: HalLinks,
        val description: String,
        override val status: Absence.Status,
        override val localName: String,
        private val addedById: String,
        val isOngoing: Boolean,
        val isPartTime: Boolean,
        val furloughedDays: Map<DayOfWeek, DayOption>?,
    ) : BaseAbsence()

    /**
     * Has no duration or review reasons; its timeOff is public, unlike the private one in Planned.
     */
    data class Mandatory(
        override val id: String,
        override val userId: String,
        override val start: Absence.Point,
        override val end: Absence.Point,
        override val notes: String,
        val profile: SimpleProfile,
        override val links: HalLinks,
        val description: String,
        override val status: Absence.Status,
        override val localName: String,
        val name: String,
        val timeOff: TimeOff,
    ) : BaseAbsence()
}
