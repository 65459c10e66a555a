package app.absence.request2

import androidx.compose.runtime.internal.StabilityInferred
import app.absence.dto.AbsenceFormDto
import features.absence.common.data.AbsenceDataSource2
import java.time.LocalDate
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable

/**
 * Default implementation of the [AbsenceDateRangeProvider].
 * Finds the date range of the requested absence.
 */
@StabilityInferred(parameters = 0)
class DefaultAbsenceDateRangeProvider @Inject constructor(
    private val absenceDataSource: AbsenceDataSource2
): AbsenceDateRangeProvider {

    /** Simply map the absenceForm to date range. */
    private fun AbsenceFormDto.toDateRange() = start.min to start.max

    /** Use the [AbsenceFormDto] of [currentId] to determine the date range. */
    override fun getDateRange(currentId: String): Observable<Pair<LocalDate?, LocalDate?>> = absenceDataSource
        .getAbsenceForm(currentId).toObservable()
        .map { it.toDateRange() }
}
