/*
 * Bundles an absence period's duration with an optional working pattern, holiday entitlements and
 * public-holiday flags, all Java-serializable.
 */
package features.absence.common.domain.models

import features.absence.planned.domain.models.HolidayEntitlement
import features.profile.domain.models.WorkingTimePattern
import java.io.Serializable

/**
 * Only duration is required; the other fields default to false, null or an empty list.
 */
data class AbsencePeriodDetails(
    val duration: Duration,
    val shouldProvideDurations: Boolean = false,
    val workingTimePattern: WorkingTimePattern? = null,
    val entitlements: List<HolidayEntitlement> = emptyList(),
    val startsOnPublicHoliday: Boolean = false,
    val endsOnPublicHoliday: Boolean = false,
) : Serializable
