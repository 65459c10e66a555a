package features.profile.domain.models

import java.util.Locale

enum class PeriodUnit {
    UNDEFINED,
    HOURS,
    DAYS,
    WEEKS,
    MONTHS,
    YEARS;

    companion object {
        /**
         * Any text that matches no constant after upper-casing, including an empty string, maps to
         * UNDEFINED. The default locale can change how the letters upper-case.
         */
        fun fromString(s: String): PeriodUnit {
            return try {
                valueOf(s.uppercase(Locale.getDefault()))
            } catch (e: IllegalArgumentException) {
                UNDEFINED
            }
        }

        /**
         * A missing unit type is UNDEFINED; otherwise it is read as fromString does.
         */
        fun fromUnitType(type: String?): PeriodUnit = if (type == null) UNDEFINED else fromString(type)
    }
}
