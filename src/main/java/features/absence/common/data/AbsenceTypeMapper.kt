/*
 * Turns absence type DTOs from the API into domain AbsenceType values. toAbsenceType first
 * branches on the behaviour parsed from the DTO. Some behaviours fix the result outright; others
 * pass the DTO to toAbsenceTypeByCategory, which switches on the DTO's key string and falls back
 * to a type the caller chooses. Every built type copies ordinal and localName from the DTO and
 * takes its link key, href and method from the first link entry through the three small helpers.
 * The mapper keeps no state, so calls can come in any order.
 */
package features.absence.common.data

import app.absence.dto.AbsenceTypeDto
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.Behaviour
import features.absence.common.domain.models.findBehaviour

// The first link entry supplies the key, href and method of an absence type.
private fun AbsenceTypeDto.firstEntryValue(): String {
    // Returns the href of the first link. When the links map is empty, or the first entry has no
    // value or no href, this gives an empty string instead of null.
    return links.entries.firstOrNull()?.value?.href.orEmpty()
}

/**
 * Returns the key of the first link entry, or an empty string when there are no links. "First"
 * follows the map's own iteration order.
 */
private fun AbsenceTypeDto.firstEntryKey(): String {
    return links.entries.firstOrNull()?.key.orEmpty()
}

/**
 * Returns the method field of the first link, or an empty string when there is no link or no
 * method.
 */
private fun AbsenceTypeDto.firstEntryName(): String {
    return links.entries.firstOrNull()?.value?.method.orEmpty()
}

/**
 * Behaviour decides over key for PROTECTED, LATENESS, TOIL, SICKNESS and FURLOUGH, so a SICKNESS
 * DTO keyed "annual-leave" still becomes Sickness. For ANNUAL_LEAVE, OTHER_ABSENCE, NOTABLE_DATE
 * and every other behaviour the key decides, and only the fallback differs. For example, an
 * ANNUAL_LEAVE DTO keyed "sickness" becomes Sickness, while one keyed "custom-leave" becomes
 * Holiday.
 */
fun toAbsenceType(dto: AbsenceTypeDto): AbsenceType {
    // Any behaviour without its own branch below reaches the final else and is resolved by key
    // alone, with Unrecognized as the fallback.
    val behaviour = findBehaviour(dto.behaviour)

    // Both fallbacks are built for every DTO, whichever branch runs. holiday serves ANNUAL_LEAVE
    // DTOs whose key is not in the category list, and absence does the same for OTHER_ABSENCE.
    val holiday: AbsenceType = AbsenceType.Holiday(
        ordinal = dto.ordinal,
        localName = dto.localName,
        linkKey = dto.firstEntryKey(),
        href = dto.firstEntryValue(),
        method = dto.firstEntryName(),
    )
    val absence: AbsenceType = AbsenceType.OtherAbsence(
        ordinal = dto.ordinal,
        localName = dto.localName,
        linkKey = dto.firstEntryKey(),
        href = dto.firstEntryValue(),
        method = dto.firstEntryName(),
    )

    return when (behaviour) {
        // Protected is a shared value, not built from this DTO, so it carries none of the DTO's
        // ordinal, name or link data.
        Behaviour.PROTECTED -> AbsenceType.Protected
        Behaviour.ANNUAL_LEAVE -> dto.toAbsenceTypeByCategory(holiday)
        Behaviour.LATENESS -> AbsenceType.Lateness(
            ordinal = dto.ordinal,
            localName = dto.localName,
            linkKey = dto.firstEntryKey(),
            href = dto.firstEntryValue(),
            method = dto.firstEntryName(),
        )

        Behaviour.OTHER_ABSENCE -> dto.toAbsenceTypeByCategory(absence)
        Behaviour.TOIL -> AbsenceType.Toil(
            ordinal = dto.ordinal,
            localName = dto.localName,
            linkKey = dto.firstEntryKey(),
            href = dto.firstEntryValue(),
            method = dto.firstEntryName(),
        )

        Behaviour.SICKNESS -> AbsenceType.Sickness(
            ordinal = dto.ordinal,
            localName = dto.localName,
            linkKey = dto.firstEntryKey(),
            href = dto.firstEntryValue(),
            method = dto.firstEntryName(),
        )

        Behaviour.FURLOUGH -> AbsenceType.Furlough(
            ordinal = dto.ordinal,
            localName = dto.localName,
            linkKey = dto.firstEntryKey(),
            href = dto.firstEntryValue(),
            method = dto.firstEntryName(),
        )

        // Two notable-date keys are matched here. Any other key goes through the category lookup
        // with Unrecognized as the fallback, so a NOTABLE_DATE DTO keyed "sickness" still becomes
        // Sickness.
        Behaviour.NOTABLE_DATE -> {
            when (dto.key) {
                "public-holiday" -> AbsenceType.PublicHoliday(
                    ordinal = dto.ordinal,
                    localName = dto.localName,
                    linkKey = dto.firstEntryKey(),
                    href = dto.firstEntryValue(),
                    method = dto.firstEntryName(),
                )

                "notable-date" -> AbsenceType.ReligiousDate(
                    ordinal = dto.ordinal,
                    localName = dto.localName,
                    linkKey = dto.firstEntryKey(),
                    href = dto.firstEntryValue(),
                    method = dto.firstEntryName(),
                )

                else -> dto.toAbsenceTypeByCategory()
            }
        }

        else -> dto.toAbsenceTypeByCategory()
    }
}

/**
 * Maps each DTO in order, one result per input, without filtering; an empty list gives an empty
 * list. AbsenceTypeRepositoryImpl filters the mapped result afterwards by behaviour.
 */
fun toAbsenceTypes(list: List<AbsenceTypeDto>): List<AbsenceType> {
    return list.map { toAbsenceType(it) }
}

// Picks the absence type from the DTO key; unknown keys fall back to [type].
private fun AbsenceTypeDto.toAbsenceTypeByCategory(type: AbsenceType = AbsenceType.Unrecognized): AbsenceType {
    // Keys must match exactly, case included, so "Sickness" or " sickness" falls to the fallback.
    // Several keys share a target: "other" and "other-absence" both give OtherAbsence,
    // "time-off-in-lieu" gives Toil, "training-events" gives TrainingLeave, "annual-leave" gives
    // Holiday and "notable-date" gives ReligiousDate. "protected" returns the shared Protected
    // value, which has no link data. The fallback is returned as given, so for ANNUAL_LEAVE it is
    // the Holiday already built in toAbsenceType from this same DTO.
    return when (key) {
        "compassionate-leave" -> AbsenceType.CompassionateLeave(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "antenatal-leave" -> AbsenceType.AntenatalLeave(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "dental-appointment" -> AbsenceType.DentalAppointment(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "doctors-appointment" -> AbsenceType.DoctorsAppointment(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "public-holiday" -> AbsenceType.PublicHoliday(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "force-majeure-leave" -> AbsenceType.ForceMajeureLeave(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "adoption" -> AbsenceType.Adoption(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "community-service-leave" -> AbsenceType.CommunityServiceLeave(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "shared-parental-leave" -> AbsenceType.SharedParentalLeave(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "unpaid-leave" -> AbsenceType.UnpaidLeave(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "bereavement-leave" -> AbsenceType.BereavementLeave(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "other", "other-absence" -> AbsenceType.OtherAbsence(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "long-service-leave" -> AbsenceType.LongServiceLeave(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "paternity-leave" -> AbsenceType.PaternityLeave(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "lateness" -> AbsenceType.Lateness(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "unavailable" -> AbsenceType.Unavailable(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "mandatory-leave" -> AbsenceType.MandatoryLeave(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "sickness" -> AbsenceType.Sickness(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "protected" -> AbsenceType.Protected

        "self-isolation" -> AbsenceType.SelfIsolation(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "time-off-in-lieu" -> AbsenceType.Toil(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "training-events" -> AbsenceType.TrainingLeave(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "maternity-leave" -> AbsenceType.MaternityLeave(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "time-off-for-dependants" -> AbsenceType.TimeOffForDependants(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "family-and-domestic-violence-leave" -> AbsenceType.FamilyAndDomesticViolenceLeave(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "parental-bereavement-leave" -> AbsenceType.ParentalBereavementLeave(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "notable-date" -> AbsenceType.ReligiousDate(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "parental-leave" -> AbsenceType.ParentalLeave(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        "annual-leave" -> AbsenceType.Holiday(
            ordinal = ordinal,
            localName = localName,
            linkKey = firstEntryKey(),
            href = firstEntryValue(),
            method = firstEntryName(),
        )

        else -> type
    }
}
