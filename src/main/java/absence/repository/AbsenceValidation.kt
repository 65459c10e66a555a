package absence.repository

interface AbsenceValidation {
    companion object {
        // True when the value cannot be parsed as a number
        fun isNotNumber(value: String): Boolean = kotlin.text.k_2.k(value) == null
    }
}
