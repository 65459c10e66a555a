/*
 * Holds one user's planned absence as a mutable, serializable record. Every field except userId
 * has a placeholder default (id "-1", an unrecognized type, an undefined status, zero duration,
 * empty lists), so an instance can be built from userId alone and filled in later. The link
 * properties turn the optional HAL links into plain strings.
 */
package features.absence.planned.domain.models

import features.absence.common.domain.models.AbsencePermissions
import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.Duration
import features.absence.common.domain.models.HalLinks
import features.profile.domain.models.EmbeddedShortProfile
import java.io.Serializable
import java.time.LocalDate

/**
 * Serializable lets the whole object be passed as one value, which works only if every field it
 * holds is also serializable.
 */
data class PlannedAbsence(
    val userId: Int,
    var id: String = "-1",
    var absenceType: AbsenceType = AbsenceType.Unrecognized,
    var absenceStatus: AbsenceStatus = AbsenceStatus.UNDEFINED,
    var start: AbsencePoint = AbsencePoint.empty(),
    var end: AbsencePoint = AbsencePoint.empty(),
    var duration: Duration = Duration.of(0),
    var requiresReview: Boolean = false,
    var reviewReasons: List<ReviewReason> = listOf(),
    var notes: String? = null,
    var declineReason: String? = null,
    var deductions: HolidayEntitlementDeductionCollection = HolidayEntitlementDeductionCollection(),
    var permissions: AbsencePermissions? = null,
    var links: HalLinks? = null,
    var requestedLocalDate: LocalDate? = null,
    var embeddedShortProfile: EmbeddedShortProfile? = null,
    var timeOff: TimeOff = TimeOff(),
    var localName: String? = null
) : Serializable {

    val editLink: String
        get() = links?.decline ?: ""
    val deleteLink: String
        get() = links?.delete ?: ""
    val cancelLink: String
        get() = links?.edit ?: selfLink
    /**
     * Gives an empty string rather than null when links or its self entry is missing, so callers
     * need no null checks.
     */
    val selfLink: String
        get() = links?.self ?: ""
}
