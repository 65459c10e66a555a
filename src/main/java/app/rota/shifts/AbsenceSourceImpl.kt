package app.rota.shifts

import data.ShiftsRepository
import app.rotas.dto.LegacyConflicts
import features.absence.common.domain.models.LocalDateRange
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import javax.inject.Inject

class AbsenceSourceImpl @Inject constructor(
	private val repository: ShiftsRepository,
) : AbsenceSource {

	/**
	 * Makes 2 calls to retrieve absences, one for the shift overview, and another for the shift calendar.
	 *
	 * If {@includePast} then the range passed in is used as it is, else, start and end dates before
	 * today are moved up to todays date.
	 *
	 * The lists are appended in order of call here, so shift overview will be first, and shift calendar
	 * will come after.
	 */
	override fun asSingle(range: LocalDateRange, includePast: Boolean): Single<List<LegacyConflicts>> {
		// Past dates are clamped to today. For example, with today as the 10th, a range from the
		// 5th to the 8th becomes the 10th to the 10th, and a range from the 5th to the 20th
		// becomes the 10th to the 20th.
		val today: LocalDate = LocalDate.now()
		val dateRange: LocalDateRange = when (includePast) {
			true -> range
			else -> LocalDateRange(
				startDate = if (range.startDate >= today) range.startDate else today,
				endDate = if (range.endDate >= today) range.endDate else today,
			)
		}
		// Both requests run as one combined result, so if either fails the whole result fails.
		// Overview entries come before calendar entries.
		return Single.zip(
			repository.getShiftOverviews(startDate = dateRange.startDate, endDate = dateRange.endDate),
			repository.getShiftCalendar(startDate = dateRange.startDate, endDate = dateRange.endDate)
		) { p1, p2 ->
			p1 + p2
		}
	}
}
