package dashboard

import dashboard.summary.HolidaySummary
import v8.Single

/**
 * Supplies the holiday summary for an absence.
 */
internal interface EntitlementSource {

    fun getEntitlement(absenceId: Int): Single<HolidaySummary>

}
