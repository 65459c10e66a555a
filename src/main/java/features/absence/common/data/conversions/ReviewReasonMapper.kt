package features.absence.common.data.conversions

import features.absence.planned.domain.models.ReviewReason
import features.absence.planned.domain.models.ReviewReasonType
import absence.dto.ReviewReasonDto

/**
 * Missing title or description become empty strings, and the acknowledge link stays null when
 * absent.
 */
private fun ReviewReasonDto.toReviewReason(): ReviewReason {
    return ReviewReason(
      reason = ReviewReasonType.fromApiName(type),
      title = title.orEmpty(),
      subtitle = description.orEmpty(),
      link = links?.acknowledge?.href
    )
}

/**
 * A null list maps to an empty list, so callers always get a list.
 */
fun List<ReviewReasonDto>?.toReviewReasons(): List<ReviewReason> {
    return this?.map { it.toReviewReason() } ?: emptyList()
}
