/*
 * Holds display values for an employee's role, probation and trial terms. Only jobTitle is
 * required, and every other field defaults to empty text, false or null.
 */
package features.profile.ui

import features.profile.domain.models.Period
import java.time.LocalDate

/**
 * probationNotice is a Period rather than text, so formatPeriod can render it.
 */
data class RoleViewModel(
    val jobTitle: String,
    val teams: String = "",
    val reportsTo: String = "",
    val awardAgreementName: String = "",
    val awardClassification: String = "",
    val contractType: String? = "",
    val contractEnd: LocalDate? = null,
    val employeeType: String = "",
    val noticePeriod: String = "",
    val noticePeriodUnit: String = "",
    val probationRequired: Boolean = false,
    val probationEnd: LocalDate? = null,
    val probationNotice: Period? = null,
    val probationUnit: String ="",
    val trialPeriodRequired: Boolean = false,
    val trialPeriodEnd: LocalDate? = null,
    val noticePeriodDuringTrial: LocalDate? = null,
    val noticePeriodDuringTrialUnit: String = ""
)
