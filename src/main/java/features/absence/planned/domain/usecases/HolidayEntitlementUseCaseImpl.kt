/*
 * Reads holiday entitlements from PlannedAbsenceRepository. The single-entitlement call passes
 * straight through, while both list calls are post-processed. The user's list is sorted by period
 * start date, and the list read from a URL is reduced to LeavePeriods.
 */
package features.absence.planned.domain.usecases

import core.resources.DateProvider
import leaveperiods.LeavePeriod
import features.absence.planned.data.PlannedAbsenceRepository
import features.absence.planned.domain.models.HolidayEntitlement
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class HolidayEntitlementUseCaseImpl @Inject constructor(
  private val plannedAbsenceRepository: PlannedAbsenceRepository,
  dateProvider: DateProvider
) : HolidayEntitlementUseCase {

  private val today = dateProvider.today

  override fun getHolidayEntitlements(userId: Int): Single<List<HolidayEntitlement>> {
    return fetchSortedEntitlements(userId = userId)
  }

  override fun getHolidayEntitlement(userId: Int): Single<HolidayEntitlement> {
    return plannedAbsenceRepository.getEntitlement(employeeId = userId)
  }

  private fun fetchSortedEntitlements(userId: Int): Single<List<HolidayEntitlement>> {
    return plannedAbsenceRepository.getEntitlements(userId)
      .map { it.sortEntitlements() }
  }

  override fun getHolidayEntitlementsByUser(planUrl: String): Single<List<LeavePeriod>> {
    return plannedAbsenceRepository.getEntitlementsByUrl(url = planUrl)
      .map { it.toHolidayEntitlementItems() }
  }

  private fun List<HolidayEntitlement>.toHolidayEntitlementItems(): List<LeavePeriod> {
    // Keeps only periods with both dates set, so an entitlement with a null start or end is
    // dropped instead of failing.
    return mapNotNull { it.holidayPeriod.let { p -> if (p.startDate != null && p.endDate != null) LeavePeriod(startDate = p.startDate, endDate = p.endDate) else null } }
  }

  /**
   * Sorts in ascending order of start date. sortedBy places null start dates first and keeps equal
   * dates in their input order.
   */
  private fun List<HolidayEntitlement>.sortEntitlements() = sortedBy { it.holidayPeriod.startDate }
}
