/*
 * Lists the review reasons a planned absence can carry, and parses them from text.
 */
package features.absence.planned.domain.models

enum class ReviewReasonType {
    WORKING_PATTERN_CHANGE, PUBLIC_HOLIDAY_CHANGE;
    
    companion object {
        /**
         * Matching ignores case, so "PUBLICHOLIDAYCHANGE" also maps to PUBLIC_HOLIDAY_CHANGE; any
         * other text throws IllegalStateException through error.
         */
        fun fromString(reviewReason: String): ReviewReasonType {
            return when {
                reviewReason.equals("publicHolidayChange", true) -> PUBLIC_HOLIDAY_CHANGE
                reviewReason.equals("workingPatternChange", true) -> WORKING_PATTERN_CHANGE
                else -> error("Unrecognised review reason type")
            }
        }
    }
}
