/*
 * Declares a stream of a user's working time pattern between two dates.
 */
package features.absence.planned.domain.usecases

import features.profile.domain.models.WorkingTimePattern
import io.reactivex.rxjava3.core.Observable
import java.time.LocalDate

interface WorkingTimePatternUseCase {
    fun getWorkingTimePattern(userId: Int, start: LocalDate, end: LocalDate): Observable<WorkingTimePattern>
}
