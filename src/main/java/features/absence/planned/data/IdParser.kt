package features.absence.planned.data

/**
 * Absence ids travel as strings in the domain model but the duration endpoint takes the numeric
 * id; a non-numeric id throws NumberFormatException.
 */
object IdParser {
    fun parseId(id: String): Int = id.trim().toInt()
}
