/*
 * Contract for recording an employee's absence of a given duration, with a comment, on one date.
 */
package app.absence.lateness

import features.absence.common.domain.modelsV2.Duration
import io.reactivex.rxjava3.core.Completable
import java.time.LocalDate

interface AbsenceCreator {
    fun create(employeeId:String, date: LocalDate, duration: Duration, comment: String): Completable
}
