/*
 * Declares holiday entitlement reads: a user's full list, a single entry for a user, and the leave
 * periods found at a plan URL.
 */
package features.absence.planned.domain.usecases

import leaveperiods.LeavePeriod
import features.absence.planned.domain.models.HolidayEntitlement
import io.reactivex.rxjava3.core.Single

interface HolidayEntitlementUseCase {
  fun getHolidayEntitlements(userId: Int): Single<List<HolidayEntitlement>>

  fun getHolidayEntitlement(userId: Int): Single<HolidayEntitlement>

  fun getHolidayEntitlementsByUser(planUrl: String): Single<List<LeavePeriod>>
}
