/*
 * Builds the user's shift overview only when the shift repository reports pending shifts;
 * otherwise it completes empty. fetchOverview combines shift settings, the current shift and the
 * profile. The shift count and link come from the settings, the next shift from the current shift,
 * and the accept-or-reject flag from the profile's leave entitlement.
 */
package dashboard

import java.util.Optional
import dashboard.summary.MyShiftsSummary
import dashboard.summary.MyRotasSummary
import app.profile.ProfileRepository
import data.ShiftsRepository
import features.profile.domain.models.Profile
import features.profile.utils.ProfileHelper.hasLeaveEntitlement
import features.shifts.domain.Shift
import javax.inject.Inject
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class ShiftOverviewRepository @Inject constructor(
    private val shiftSource: ShiftsRepository,
    private val profileSource: ProfileRepository
) : ShiftOverviewSource {


    override fun getShiftOverview(): Maybe<MyShiftsSummary> {
        return shiftSource.hasPendingShifts()
            .flatMapMaybe { hasPendingShifts ->
                if (hasPendingShifts) {
                    // Only this branch makes the three further requests.
                    fetchOverview().toMaybe()
                } else {
                    Maybe.empty()
                }
            }
    }

    /**
     * Maybe.zip completes empty if any source is empty. The current shift is wrapped in Optional
     * so that a missing shift only gives a null nextShift. An empty settings or profile result
     * then makes toSingle signal NoSuchElementException.
     */
    fun fetchOverview(): Single<MyShiftsSummary> = Maybe.zip(
        shiftSource.getShiftSettings(),
        shiftSource.getCurrentShift()
            .map { Optional.of(it) }
            .switchIfEmpty(Maybe.just(Optional.empty<Shift>())),
        profileSource.getProfile(false).toMaybe(),
        { shiftSettings: MyRotasSummary, currentShift: Optional<Shift>, profile: Profile ->
            MyShiftsSummary(
                nextShift = currentShift.orElse(null),
                pendingShiftsCount = shiftSettings.pendingShiftCount,
                canAcceptOrRejectShifts = hasLeaveEntitlement(profile),
                userShiftsLink = shiftSettings.links?.participant.orEmpty()
            )
        }
    ).toSingle()

}
