package features.employees.data

enum class WorkerType(val apiName: String) {
    REGULAR("Regular"),
    VARIABLE("Variable"),
    CASUAL("Casual");

    companion object {
        /**
         * Matching ignores case, so "casual" and "CASUAL" both give CASUAL; an unknown name
         * throws.
         */
        fun fromApiName(name: String): WorkerType {
            return values().firstOrNull {
                it.apiName.equals(name, ignoreCase = true)
            } ?: throw IllegalArgumentException("Could not convert $name to WorkerType")
        }
    }
}
