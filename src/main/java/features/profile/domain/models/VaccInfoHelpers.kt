/*
 * Adds a share-code test to VaccInfo and a conversion to the remote vaccination DTO, which always
 * sends links as null.
 */
package features.profile.domain.models

import features.profile.remote.VaccinationStatusDto

/**
 * An editUrl made only of whitespace counts as having no share code.
 */
fun VaccInfo.hasShareCode(): Boolean = !editUrl.isNullOrBlank()

fun VaccInfo.toRecord() = VaccinationStatusDto(
    vaccinationStatus = covidVaccinationStatus,
    firstVaccinationDate = firstDoseDate,
    finalVaccinationDate = finalDoseDate,
    firstVaccinationSeenProof = firstDoseProof,
    finalVaccinationSeenProof = finalDoseProof,
    notes = notes,
    links = null,
)
