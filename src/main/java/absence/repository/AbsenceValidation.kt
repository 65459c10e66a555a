package absence.repository

interface AbsenceValidation {
    companion object {
        // True when the value cannot be parsed as a number
        fun isNotNumber(value: String): Boolean = value.toDoubleOrNull() == null
    }
}
