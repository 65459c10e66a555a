/*
 * Turns a date range into a timed Absence.Point range and asks AbsenceRepository for the period
 * details. Only the working time pattern from those details is emitted, with a default-constructed
 * pattern when the details carry none.
 */
package features.absence.planned.domain.usecases

import features.absence.common.data.AbsenceRepository
import features.absence.common.domain.models.AbsencePeriodDetails
import features.absence.common.domain.modelsV2.Absence
import features.profile.domain.models.WorkingTimePattern
import io.reactivex.rxjava3.core.Observable
import java.time.LocalDate
import java.time.LocalTime
import javax.inject.Inject

/**
 *  Fetches the [WorkingTimePattern] using the [AbsenceRepository] which uses a detailed start
 *  and end period in a [Absence.Point] type.
 */
internal class WorkingTimePatternUseCaseImpl @Inject constructor(
  private val repository: AbsenceRepository
) : WorkingTimePatternUseCase {

  override fun getWorkingTimePattern(
    userId: Int,
    start: LocalDate,
    end: LocalDate
  ): Observable<WorkingTimePattern> {
    // Packs the two dates into a Pair so that the Pair-based method does all the work.
    return getWorkingTimePatternForPair(
      userId = userId,
      period = Pair(
        first = start,
        second = end
      )
    )
  }

  fun getWorkingTimePatternForPair(
    userId: Int,
    period: Pair<LocalDate, LocalDate>
  ): Observable<WorkingTimePattern> {
    val pointFactory = Absence.Point

    // The start point is 09:00 on the first date and the end point is 17:00 on the second. For
    // example, 1 to 3 May becomes 1 May 09:00 to 3 May 17:00. The repository's Single becomes a
    // one-item Observable.
    return repository.getPeriodDetailsByPoints(
      userId = userId,
      start = pointFactory.dateTime(
        localDate = period.first,
        localTime = LocalTime.of(9, 0)
      ),
      end = pointFactory.dateTime(
        localDate = period.second,
        localTime = LocalTime.of(17, 0)
      )
    ).toObservable()
      .map { it.defaultPatternIfNull() }
  }

  /**
   *  Falls back to a default [WorkingTimePattern] when the details have none.
   */
  private fun AbsencePeriodDetails.defaultPatternIfNull() = workingTimePattern
    ?: WorkingTimePattern()
}
