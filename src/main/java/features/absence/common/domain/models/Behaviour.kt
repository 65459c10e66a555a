/*
 * Lists absence behaviour kinds, each paired with a lowercase, hyphenated code in stringName.
 */
package features.absence.common.domain.models

/** Absence behaviour codes */
enum class Behaviour(val stringName: String) {
    ANNUAL_LEAVE("annual-leave"),
    /**
     * Codes can differ from constant names, e.g. OTHER_ABSENCE is "other", so name and stringName
     * aren't interchangeable.
     */
    OTHER_ABSENCE("other"),
    SICKNESS("sickness"),
    LATENESS("lateness"),
    TOIL("toil"),
    OVERTIME("overtime"),
    PROTECTED("protected"),
    NOTABLE_DATE("notable-date"),
    FURLOUGH("furlough"),
    UNRECOGNIZED("unrecognized");
}
