/*
 * Records vaccination details; every text and date field is nullable and defaults to null, while
 * both proof flags default to false.
 */
package features.profile.domain.models

import java.io.Serializable
import java.time.LocalDate

data class VaccInfo(
    val covidVaccinationStatus: String? = null,
    val firstDoseDate: LocalDate? = null,
    val finalDoseDate: LocalDate? = null,
    val notes: String? = null,
    val editUrl: String? = null,
    val firstDoseProof: Boolean = false,
    val finalDoseProof: Boolean = false
): Serializable
