/*
 * Describes a trial period; no field has a default, and end and noticePeriod may be null.
 */
package features.profile.domain.models

import java.io.Serializable
import java.time.LocalDate

data class TrialPeriod(
    val required: Boolean,
    val end: LocalDate?,
    val noticePeriod: Period?,
): Serializable
