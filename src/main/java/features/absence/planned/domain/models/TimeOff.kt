/*
 * Pairs an optional deduction and duration, both null by default, as one serializable value.
 */
package features.absence.planned.domain.models

import features.absence.common.domain.models.Duration
import java.io.Serializable

data class TimeOff(val deduction: Duration? = null, val duration: Duration? = null) : Serializable
