/*
 * Maps a nullable list of review reason DTOs to domain ReviewReason values, one item at a time.
 */
package features.absence.common.data.conversions

import features.absence.planned.domain.models.ReviewReason
import features.absence.planned.domain.models.ReviewReasonType
import absence.dto.ReviewReasonDto

/**
 * Missing title or description become empty strings, and so does a missing acknowledge link.
 */
private fun ReviewReasonDto.toReviewReason(): ReviewReason {
    // A missing type is passed to ReviewReasonType.fromString as an empty string.
    return ReviewReason(
      type = ReviewReasonType.fromString(type.orEmpty()),
      title = title.orEmpty(),
      description = description.orEmpty(),
      acknowledgeLink = links?.acknowledge?.href.orEmpty()
    )
}

fun List<ReviewReasonDto>?.toReviewReasons(): List<ReviewReason> {
    // A null list gives an empty list; otherwise the order of the items is kept.
    return this?.map { it.toReviewReason() } ?: emptyList()
}

object ReviewReasonMapper {
    fun toReviewReasons(dtos: List<ReviewReasonDto>?): List<ReviewReason> = dtos.toReviewReasons()
}
