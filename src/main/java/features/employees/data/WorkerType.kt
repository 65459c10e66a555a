/*
 * Maps worker types to API names matched case-insensitively; the two lookups differ only in how an
 * unmatched name is handled.
 */
package features.employees.data

enum class WorkerType(val apiName: String) {
    REGULAR("Regular"),
    VARIABLE("Variable"),
    CASUAL("Casual");

    companion object {
        /**
         * Strict lookup: "casual" gives CASUAL, but an unknown name throws, whereas
         * fromEmploymentType falls back to REGULAR.
         */
        fun fromApiName(name: String): WorkerType {
            return values().firstOrNull {
                it.apiName.equals(name, ignoreCase = true)
            } ?: throw IllegalArgumentException("Could not convert $name to WorkerType")
        }

        /**
         * A missing or unknown employment type counts as a regular worker.
         */
        fun fromEmploymentType(type: String?): WorkerType =
            values().firstOrNull { it.apiName.equals(type, ignoreCase = true) } ?: REGULAR
    }
}
