/*
 * Records an absence through the lateness repository, but only for hours-and-minutes durations;
 * any other duration kind fails the returned Completable without touching the repository.
 */
package app.absence.lateness

import features.absence.common.domain.modelsV2.Duration
import b6.LatenessRepository
import io.reactivex.rxjava3.core.Completable
import java.time.LocalDate
import javax.inject.Inject

class AbsenceCreatorImpl @Inject constructor(
    private val repository: LatenessRepository
): AbsenceCreator {

    override fun create(employeeId: String, date: LocalDate, duration: Duration, comment: String): Completable {
        return if (duration is Duration.HoursAndMinutes) {
            repository.createAbsence(employeeId, date, duration, comment)
        } else {
            // The failure is emitted to subscribers rather than thrown to the caller.
            Completable.error(Throwable("Duration not passed as Duration.HoursAndMinutes!"))
        }
    }
}
