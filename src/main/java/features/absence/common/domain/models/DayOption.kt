/*
 * Pairs each day-part choice with its integer apiValue, where NO_VALUE and OFF are the negative
 * ones.
 */
package features.absence.common.domain.models

enum class DayOption(val apiValue: Int) {
    NO_VALUE(-1),
    OFF(-2),
    FIRST_HALF(1),
    SECOND_HALF(2),
    FULL_DAY(4);
}
