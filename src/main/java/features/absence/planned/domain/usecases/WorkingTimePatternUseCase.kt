package features.absence.planned.domain.usecases

import features.profile.domain.models.WorkingTimePattern
import rx.Deferred
import java.time.LocalDate

interface WorkingTimePatternUseCase {
    fun getWorkingTimePattern(userId: Int, start: LocalDate, end: LocalDate): Deferred<WorkingTimePattern>
}
