/*
 * Zips the logged-in user's holiday entitlement with a lookup of the absence by id into a
 * HolidaySummary. The absence is wrapped in Optional because RxJava cannot emit null. An absence
 * that is not found becomes Optional.empty, so the zip still emits and create receives null.
 */
package dashboard

import java.util.Optional
import common.settings.AppPreferences
import dashboard.summary.HolidaySummary
import features.absence.planned.domain.usecases.HolidayEntitlementUseCase
import features.absence.planned.domain.usecases.PlannedAbsenceLookup
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

internal class EntitlementSourceImpl @Inject constructor(
    private val entitlementUseCase: HolidayEntitlementUseCase,
    private val absenceUseCase: PlannedAbsenceLookup,
    private val settings: AppPreferences
) : EntitlementSource {

    /**
     * loggedInUserId is read when this method is called, not when the Single is subscribed.
     */
    override fun getEntitlement(absenceId: Int): Single<HolidaySummary> = Single.zip(
        entitlementUseCase.getHolidayEntitlement(settings.loggedInUserId),
        absenceUseCase.findById(absenceId)
            .map { Optional.of(it) }
            .defaultIfEmpty(Optional.empty()),
        { entitlement, absence ->
            HolidaySummary.create(entitlement, absence.orElse(null))
        }
    )
}
