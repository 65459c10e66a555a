/*
 * Contract for getting the holiday summary tied to one absence id.
 */
package dashboard

import dashboard.summary.HolidaySummary
import io.reactivex.rxjava3.core.Single

internal interface EntitlementSource {

    fun getEntitlement(absenceId: Int): Single<HolidaySummary>

}
