/*
 * Models every absence category as one closed hierarchy. Each subclass fixes its own key string,
 * Behaviour, description string resource, image resource and LegacyAbsenceType. The caller
 * supplies the per-instance values: ordinal, localName, linkKey, href and method. isNotableDate
 * classifies an instance by its subclass. supportsRequests classifies it by its key string. getAll
 * builds one default-valued instance of 27 of the types for listing; Unrecognized, Unavailable,
 * CommunityServiceLeave, FamilyAndDomesticViolenceLeave and LongServiceLeave are not among them.
 */
package features.absence.common.domain.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import cyrevel.com.cyrevel.R
import features.absence.toil.domain.ToilType
import java.io.Serializable

/**
 * The constructor is private, so only the nested subclasses and objects below can extend this
 * class. The defaults for behaviour, descriptionId, imageId and legacyType apply only where a
 * subclass omits them, as SelfIsolation and Furlough do. linkKey and method are private here, so
 * each subclass redeclares them as its own public properties to expose them. The class implements
 * java.io.Serializable, so every property a subclass adds must also be serializable or serializing
 * that instance will fail.
 */
sealed class AbsenceType private constructor(
    val key: String,
    open val behaviour: Behaviour = Behaviour.UNRECOGNIZED,
    open val ordinal: Int,
    open val localName: String,
    private val linkKey: String,
    open val href: String,
    private val method: String,
    @StringRes val descriptionId: Int = R.string.Undefined_Absence_Type,
    @DrawableRes val imageId: Int = R.mipmap.generic,
    val legacyType: LegacyAbsenceType = LegacyAbsenceType.UNDEFINED
) : Serializable {
    /**
     * As a data class, equals, hashCode and copy use only the five constructor values. Two Holiday
     * instances with the same ordinal, localName, linkKey, href and method are therefore equal. A
     * Holiday never equals a MandatoryLeave, even though both carry Behaviour.ANNUAL_LEAVE,
     * because their classes differ.
     */
    data class Holiday(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "annual-leave",
        behaviour = Behaviour.ANNUAL_LEAVE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Annual_Leave,
        imageId = R.mipmap.holiday,
        legacyType = LegacyAbsenceType.HOLIDAY
    )

    /**
     * type defaults to ToilType.TAKEN and is part of equality, so Toil(type = TAKEN) and a Toil
     * with any other ToilType value are not equal even when all other fields match.
     * supportsRequests returns false for this type because its key "time-off-in-lieu" is in that
     * method's false list.
     */
    data class Toil(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = "",
        val type: ToilType = ToilType.TAKEN
    ) : AbsenceType(
        key = "time-off-in-lieu",
        behaviour = Behaviour.TOIL,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.toil_absence,
        imageId = R.mipmap.toil,
        legacyType = LegacyAbsenceType.TOIL
    )

    /**
     * Shares Behaviour.OTHER_ABSENCE and LegacyAbsenceType.OTHER_ABSENCE with OtherAbsence, so
     * code that looks only at those two values cannot tell the two apart; use the class or the key
     * "unavailable". It is not returned by getAll.
     */
    data class Unavailable(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "unavailable",
        behaviour =  Behaviour.OTHER_ABSENCE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Unavailable,
        imageId = R.mipmap.unavailable,
        legacyType = LegacyAbsenceType.OTHER_ABSENCE
    )

    /**
     * Unlike its siblings this is a plain class, so equality is by identity and two
     * SelfIsolation() instances are never equal; there is also no copy or generated toString. Its
     * constructor parameters are not properties: ordinal, localName and href are readable only
     * through the base class, while linkKey and method stay private there. legacyType falls back
     * to the base default, UNDEFINED.
     */
    class SelfIsolation(
        ordinal: Int = -1,
        localName: String = "",
        linkKey: String = "",
        href: String = "",
        method: String = ""
    ) : AbsenceType(
        key = "self-isolation",
        behaviour = Behaviour.OTHER_ABSENCE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Self_isolation,
        imageId = R.mipmap.selfisolation
    )

    /**
     * Carries Behaviour.LATENESS and LegacyAbsenceType.LATENESS; supportsRequests returns false
     * for the key "lateness".
     */
    data class Lateness(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "lateness",
        behaviour = Behaviour.LATENESS,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Lateness,
        imageId = R.mipmap.lateness,
        legacyType = LegacyAbsenceType.LATENESS
    )

    /**
     * Uses the key "notable-date" but has the same behaviour, description, image and legacy type
     * as PublicHoliday. The class and the key are therefore the only ways to tell the two apart.
     * Both are matched by isNotableDate.
     */
    data class ReligiousDate(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "notable-date",
        behaviour = Behaviour.NOTABLE_DATE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Notable_date,
        imageId = R.mipmap.generic,
        legacyType = LegacyAbsenceType.PUBLIC_HOLIDAY
    )

    /**
     * Shares Behaviour.NOTABLE_DATE, R.string.Notable_date and LegacyAbsenceType.PUBLIC_HOLIDAY
     * with ReligiousDate; only the key "public-holiday" and the class differ.
     */
    data class PublicHoliday(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "public-holiday",
        behaviour = Behaviour.NOTABLE_DATE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Notable_date,
        imageId = R.mipmap.generic,
        legacyType = LegacyAbsenceType.PUBLIC_HOLIDAY
    )

    /**
     * fitNoteRequested defaults to false and takes part in data class equality and copy, so a
     * changed flag produces a new, unequal instance.
     */
    data class Sickness(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = "",
        val fitNoteRequested: Boolean = false
    ) : AbsenceType(
        key = "sickness",
        behaviour = Behaviour.SICKNESS,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Sickness_not_localised,
        imageId = R.mipmap.sickness,
        legacyType = LegacyAbsenceType.SICKNESS
    )

    /**
     * The general other-absence type; many of the subclasses below reuse its
     * Behaviour.OTHER_ABSENCE and some also reuse its legacy type.
     */
    data class OtherAbsence(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "other-absence",
        behaviour = Behaviour.OTHER_ABSENCE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Other_Absence,
        imageId = R.mipmap.otherabsence,
        legacyType = LegacyAbsenceType.OTHER_ABSENCE
    )

    data class MaternityLeave(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "maternity-leave",
        behaviour = Behaviour.OTHER_ABSENCE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Maternity_Leave,
        imageId = R.mipmap.maternityleave,
        legacyType = LegacyAbsenceType.MATERNITY_LEAVE
    )

    data class ParentalLeave(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "parental-leave",
        behaviour = Behaviour.OTHER_ABSENCE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Parental_Leave,
        imageId = R.mipmap.parentalleave,
        legacyType = LegacyAbsenceType.PARENTAL_LEAVE
    )

    /**
     * The image comes from R.drawable rather than R.mipmap, as it does for Overtime; both are
     * resolved through the same imageId field.
     */
    data class TimeOffForDependants(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "time-off-for-dependants",
        behaviour = Behaviour.OTHER_ABSENCE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Time_Off_For_Dependants,
        imageId = R.drawable.timeofffordependants,
        legacyType = LegacyAbsenceType.TIME_OFF_FOR_DEPENDANTS
    )

    data class Adoption(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "adoption",
        behaviour = Behaviour.OTHER_ABSENCE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Adoption,
        imageId = R.mipmap.adoption,
        legacyType = LegacyAbsenceType.ADOPTION
    )

    data class AntenatalLeave(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "antenatal-leave",
        behaviour = Behaviour.OTHER_ABSENCE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Antenatal_Leave,
        imageId = R.mipmap.antenatalleave,
        legacyType = LegacyAbsenceType.ANTENATAL_LEAVE
    )

    data class BereavementLeave(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "bereavement-leave",
        behaviour = Behaviour.OTHER_ABSENCE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Bereavement_Leave,
        imageId = R.mipmap.bereavementleave,
        legacyType = LegacyAbsenceType.BEREAVEMENT_LEAVE
    )

    data class CompassionateLeave(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "compassionate-leave",
        behaviour = Behaviour.OTHER_ABSENCE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Compassionate_Leave,
        imageId = R.mipmap.compassionateleave,
        legacyType = LegacyAbsenceType.COMPASSIONATE_LEAVE
    )

    data class DentalAppointment(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "dental-appointment",
        behaviour = Behaviour.OTHER_ABSENCE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Dental_Appointment,
        imageId = R.mipmap.dentistappointment,
        legacyType = LegacyAbsenceType.DENTAL_APPOINTMENT
    )

    data class DoctorsAppointment(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "doctors-appointment",
        behaviour = Behaviour.OTHER_ABSENCE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Medical_Appointment,
        imageId = R.mipmap.doctorsappointment,
        legacyType = LegacyAbsenceType.DOCTORS_APPOINTMENT
    )

    data class PaternityLeave(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "paternity-leave",
        behaviour = Behaviour.OTHER_ABSENCE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Paternity_Leave,
        imageId = R.mipmap.paternityleave,
        legacyType = LegacyAbsenceType.PATERNITY_LEAVE
    )

    data class SharedParentalLeave(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "shared-parental-leave",
        behaviour = Behaviour.OTHER_ABSENCE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Shared_Parental_Leave,
        imageId = R.mipmap.sharedparentalleave,
        legacyType = LegacyAbsenceType.SHARED_PARENTAL_LEAVE
    )

    /**
     * The key is "training-events", not derived from the class name, so lookups by key must use
     * that exact string.
     */
    data class TrainingLeave(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "training-events",
        behaviour = Behaviour.OTHER_ABSENCE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Training_Events,
        imageId = R.mipmap.trainingevents,
        legacyType = LegacyAbsenceType.TRAINING_EVENTS
    )

    data class UnpaidLeave(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "unpaid-leave",
        behaviour = Behaviour.OTHER_ABSENCE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Unpaid_Leave,
        imageId = R.mipmap.unpaidleave,
        legacyType = LegacyAbsenceType.UNPAID_LEAVE
    )

    /**
     * The default ordinal is 50, unlike the -1 used by every other subclass here. So Overtime()
     * from getAll carries ordinal 50 while the other default instances carry -1.
     */
    data class Overtime(
        override val ordinal: Int = 50,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "overtime",
        behaviour = Behaviour.OVERTIME,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Overtime,
        imageId = R.drawable.overtime,
        legacyType = LegacyAbsenceType.OVERTIME
    )


    data class ForceMajeureLeave(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "force-majeure-leave",
        behaviour = Behaviour.OTHER_ABSENCE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Forced_Majeure_Leave,
        imageId = R.mipmap.forcedmajeureleave,
        legacyType = LegacyAbsenceType.FORCE_MAJEURE_LEAVE
    )
    
    /**
     * Maps to LegacyAbsenceType.OTHER_ABSENCE, as FamilyAndDomesticViolenceLeave and
     * LongServiceLeave do. It has no legacy value of its own and is not in getAll.
     */
    data class CommunityServiceLeave(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "community-service-leave",
        behaviour = Behaviour.OTHER_ABSENCE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Community_Service_Leave,
        imageId = R.mipmap.communityservice,
        legacyType = LegacyAbsenceType.OTHER_ABSENCE
    )
    
    data class FamilyAndDomesticViolenceLeave(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "family-and-domestic-violence-leave",
        behaviour = Behaviour.OTHER_ABSENCE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Family_And_Domestic_Violence_Leave,
        imageId = R.mipmap.familydomesticviolence,
        legacyType = LegacyAbsenceType.OTHER_ABSENCE
    )

    data class LongServiceLeave(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "long-service-leave",
        behaviour = Behaviour.OTHER_ABSENCE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Long_Service_Leave,
        imageId = R.mipmap.longservice,
        legacyType = LegacyAbsenceType.OTHER_ABSENCE
    )

    /**
     * Omits imageId and legacyType, so it takes the base defaults, R.mipmap.generic and
     * LegacyAbsenceType.UNDEFINED. supportsRequests returns false for its key "furlough".
     */
    data class Furlough(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "furlough",
        behaviour = Behaviour.FURLOUGH,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Furlough_not_localised
    )

    /**
     * A single shared instance with fixed empty values and ordinal -1. It matches the base
     * defaults except for descriptionId, which is R.string.Undefined rather than
     * R.string.Undefined_Absence_Type. It is not included in getAll.
     */
    object Unrecognized : AbsenceType(
        key = "unrecognized",
        behaviour = Behaviour.UNRECOGNIZED,
        ordinal = -1,
        localName = "",
        linkKey = "",
        href = "",
        method = "",
        descriptionId = R.string.Undefined,
        imageId = R.mipmap.generic,
        legacyType = LegacyAbsenceType.UNDEFINED
    )

    /**
     * A singleton with its own Behaviour.PROTECTED and LegacyAbsenceType.PROTECTED; getAll returns
     * this same object rather than a fresh instance.
     */
    object Protected: AbsenceType(
        key = "protected",
        behaviour = Behaviour.PROTECTED,
        ordinal = -1,
        localName = "",
        linkKey = "",
        href = "",
        method = "",
        descriptionId = R.string.Protected,
        imageId = R.mipmap.generic,
        legacyType = LegacyAbsenceType.PROTECTED
    )
    
    /**
     * Reports Behaviour.ANNUAL_LEAVE like Holiday but has its own key and legacy type.
     * supportsRequests returns false for it through the key "mandatory-leave", not through the
     * shared behaviour.
     */
    data class MandatoryLeave(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "mandatory-leave",
        behaviour = Behaviour.ANNUAL_LEAVE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Mandatory_Leave,
        imageId = R.mipmap.mandatory_leave,
        legacyType = LegacyAbsenceType.MANDATORY_LEAVE
    )

    /**
     * Reuses the bereavement image and LegacyAbsenceType.BEREAVEMENT_LEAVE. Anything that maps
     * back through the legacy type will therefore see it as BereavementLeave.
     */
    data class ParentalBereavementLeave(
        override val ordinal: Int = -1,
        override val localName: String = "",
        val linkKey: String = "",
        override val href: String = "",
        val method: String = ""
    ) : AbsenceType(
        key = "parental-bereavement-leave",
        behaviour = Behaviour.OTHER_ABSENCE,
        ordinal = ordinal,
        localName = localName,
        linkKey = linkKey,
        href = href,
        method = method,
        descriptionId = R.string.Parental_Bereavement_Leave,
        imageId = R.mipmap.bereavementleave,
        legacyType = LegacyAbsenceType.BEREAVEMENT_LEAVE
    )

    /**
     * Decides by subclass, not by key or behaviour. A ReligiousDate or PublicHoliday gives true
     * whatever its ordinal or names. In the shown code these are also the only two types with
     * Behaviour.NOTABLE_DATE.
     */
    fun isNotableDate(): Boolean {
        return when(this) {
            is ReligiousDate,
            is PublicHoliday -> true
            else -> false
        }
    }
    
    /**
     * Decides by the fixed key string: the 11 listed keys give false and every other key gives
     * true. For example, MandatoryLeave has key "mandatory-leave", so it gives false, while
     * Unavailable has key "unavailable", so it gives true. A new subclass gives true unless its
     * key is added to this list.
     */
    fun supportsRequests(): Boolean = when (key) {
        "notable-date",
        "unrecognized",
        "annual-leave",
        "public-holiday",
        "lateness",
        "protected",
        "sickness",
        "overtime",
        "mandatory-leave",
        "furlough",
        "time-off-in-lieu" -> false
        else -> true
    }

    companion object {
        /**
         * Each call builds new instances with default values: ordinal -1 (50 for Overtime) and
         * empty localName, linkKey, href and method. Only Protected is a shared object. Callers
         * needing server-provided values must create or copy instances themselves, and the list
         * order is the order written here.
         */
        fun getAll(): List<AbsenceType> =
            listOf(
                Holiday(),
                Lateness(),
                Sickness(),
                Toil(),
                Overtime(),
                PublicHoliday(),
                ReligiousDate(),
                MandatoryLeave(),
                Protected,
                Furlough(),
                OtherAbsence(),
                MaternityLeave(),
                ParentalLeave(),
                ParentalBereavementLeave(),
                TimeOffForDependants(),
                Adoption(),
                AntenatalLeave(),
                BereavementLeave(),
                CompassionateLeave(),
                DentalAppointment(),
                DoctorsAppointment(),
                PaternityLeave(),
                SharedParentalLeave(),
                TrainingLeave(),
                UnpaidLeave(),
                ForceMajeureLeave(),
                SelfIsolation()
            )
    }
}
