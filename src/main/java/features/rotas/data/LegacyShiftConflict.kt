/*
 * Carries one conflict record for an employee: a required start date plus optional times, end date
 * and absence name, all Java-serializable.
 */
package features.rotas.data

import java.io.Serializable
import java.time.LocalDate
import java.time.LocalTime

data class LegacyShiftConflict(
    val id: String,
    val employeeId: String,
    val start: LocalDate,
    val startTime: LocalTime? = null,
    val end: LocalDate? = null,
    val endTime: LocalTime? = null,
    val absenceTypeLocalName: String? = null,
) : Serializable
