/*
 * Maps the absence status names sent by the API onto enum values.
 */
package features.absence.planned.domain.models

enum class AbsenceStatus(private val apiValue: Int, val apiName: String) {
    UNDEFINED(0, "Undefined"),
    APPROVED(1, "Approved"),
    DECLINED(2, "Declined"),
    CANCELLED(3, "Cancelled"),
    PENDING(4, "Pending");

    companion object {
        /**
         * Matches names case-insensitively, so "approved" gives APPROVED, while a null or unknown
         * name gives UNDEFINED.
         */
        fun fromApiName(apiName: String?) =
            values().find { apiName.equals(it.apiName, ignoreCase = true) } ?: UNDEFINED
    }
}
