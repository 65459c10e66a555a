/*
 * Lists the legacy absence types, pairing each with a numeric API value, an API name, a
 * description string resource, an image resource and an optional older API name. Numeric values do
 * not follow declaration order, so an entry's ordinal and its apiValue can differ.
 */
package features.absence.common.domain.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import cyrevel.com.cyrevel.R

/**
 * legacyApiName defaults to empty, and only PUBLIC_HOLIDAY sets it.
 */
enum class LegacyAbsenceType(
        private val apiValue: Int,
        val apiName: String,
        @param:StringRes private val descriptionStringRes: Int,
        @param:DrawableRes private val imageResourceId: Int,
        val legacyApiName: String = ""
) {
    UNDEFINED(0, "", R.string.Undefined_Absence_Type, R.mipmap.generic),
    PARENTAL_LEAVE(1, "ParentalLeave", R.string.Parental_Leave, R.mipmap.parentalleave),
    OTHER_ABSENCE(2, "OtherAbsence", R.string.Other_Absence, R.mipmap.otherabsence),
    SICKNESS(3, "Sickness", R.string.Sickness_not_localised, R.mipmap.sickness),
    TIME_OFF_FOR_DEPENDANTS(4, "TimeOffForDependants", R.string.Time_Off_For_Dependants, R.drawable.timeofffordependants),
    /**
     * The API name differs from the constant name here: HOLIDAY is sent as AnnualLeave.
     */
    HOLIDAY(5, "AnnualLeave", R.string.Annual_Leave, R.mipmap.holiday),
    LATENESS(6, "Lateness", R.string.Lateness, R.mipmap.lateness),
    SHARED_PARENTAL_LEAVE(7, "SharedParentalLeave", R.string.Shared_Parental_Leave, R.mipmap.sharedparentalleave),
    ADOPTION(8, "Adoption", R.string.Adoption, R.mipmap.adoption),
    DOCTORS_APPOINTMENT(9, "DoctorsAppointment", R.string.Medical_Appointment, R.mipmap.doctorsappointment),
    /**
     * Reuses the OtherAbsence image and also carries the older name BankHoliday.
     */
    PUBLIC_HOLIDAY(10, "PublicHoliday", R.string.Public_holiday, R.mipmap.otherabsence, "BankHoliday"),
    DENTAL_APPOINTMENT(11, "DentalAppointment", R.string.Dental_Appointment, R.mipmap.dentistappointment),
    TRAINING_EVENTS(12, "TrainingEvents", R.string.Training_Events, R.mipmap.trainingevents),
    MATERNITY_LEAVE(13, "MaternityLeave", R.string.Maternity_Leave, R.mipmap.maternityleave),
    UNPAID_LEAVE(14, "UnpaidLeave", R.string.Unpaid_Leave, R.mipmap.unpaidleave),
    COMPASSIONATE_LEAVE(15, "CompassionateLeave", R.string.Compassionate_Leave, R.mipmap.compassionateleave),
    BEREAVEMENT_LEAVE(16, "BereavementLeave", R.string.Bereavement_Leave, R.mipmap.bereavementleave),
    FORCE_MAJEURE_LEAVE(17, "ForceMajeureLeave", R.string.Forced_Majeure_Leave, R.mipmap.forcedmajeureleave),
    PATERNITY_LEAVE(18, "PaternityLeave", R.string.Paternity_Leave, R.mipmap.paternityleave),
    ANTENATAL_LEAVE(19, "AntenatalLeave", R.string.Antenatal_Leave, R.mipmap.antenatalleave),
    TOIL(20, "TimeOffInLieu", R.string.toil_absence, R.mipmap.toil),
    /**
     * Value 200 breaks the sequence, and the TOIL image is shared with the entry above. The
     * ordinal of OVERTIME is 21 while its apiValue is 200, and MANDATORY_LEAVE then has ordinal 22
     * but apiValue 21.
     */
    OVERTIME(200, "Overtime", R.string.Overtime, R.mipmap.toil),
    MANDATORY_LEAVE(21, "MandatoryLeave", R.string.Mandatory_Leave, R.mipmap.mandatory_leave),
    /**
     * Value 100 sits outside the 0 to 21 run, and this entry shares the generic image with
     * UNDEFINED.
     */
    PROTECTED(100, "Protected", R.string.Protected, R.mipmap.generic);
}
