package features.profile.ui.absence

import features.absence.common.domain.modelsV2.Duration

/**
 * TOIL and overtime totals for the profile card: the TOIL balance still to take, overtime awaiting
 * payment, and the count of pending overtime claims; the two badge counts sit between them.
 */
class AbsenceAllowance(
    val availableToTake: Duration,
    val detailCount: Int,
    val pendingPayment: Duration,
    val titleCount: Int,
    val pendingClaims: Int
)
