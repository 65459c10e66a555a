/*
 * Builds the dashboard card list by zipping four independent Singles (shift, absence, overtime and
 * notification count) into one list in that fixed order. Each branch turns its own failure into an
 * error card, so the zip does not fail when one source does. The shift and overtime cards are
 * Optional and are dropped when empty. The signed-in user id is read from AppPreferences inside
 * the flatMap, once the upstream value arrives.
 */
package dashboard

import app.profile.ProfileRepository
import app.toil.repository.ToilRepository
import common.settings.AppPreferences
import dashboard.summary.DurationSummary
import dashboard.summary.ErrorSummary
import dashboard.summary.SummaryUnion
import features.summarycards.domain.models.SummaryType
import io.reactivex.rxjava3.core.Single
import java.util.Optional
import javax.inject.Inject
import overtime.settings.repository.OvertimeRepository

/**
 * Gathers the signed-in user's own cards: next shift, holidays (or, for a casual worker, the next
 * absence), overtime where the company uses it, and notifications. Each source's failure becomes an
 * error card.
 */
internal class SummaryCardsSourceImpl @Inject constructor(
    private val shiftOverviewSource: ShiftOverviewSource,
    private val entitlementSource: EntitlementSource,
    private val plannedAbsenceSource: PlannedAbsenceSource,
    private val countSource: SummaryCountSource,
    private val profileRepository: ProfileRepository,
    private val settings: AppPreferences,
    private val overtimeRepository: OvertimeRepository,
    private val toilRepository: ToilRepository,
) : SummaryCardsSource {

    /**
     * listOfNotNull removes the empty Optionals. For example, with overtime disabled and no shift
     * overview, the list is [absence, notifications].
     */
    override fun getSummaryCards(): Single<List<SummaryUnion>> = Single.zip(
        getShiftCard(),
        getAbsenceCard(),
        getOvertimeCard(),
        countSource.getCount().map { SummaryUnion.withSimpleCountSummary(it) }
            .onErrorReturn { error(SummaryType.MY_NOTIFICATIONS, it) },
        { shifts, absence, overtime, notifications -> listOfNotNull(shifts.orElse(null), absence, overtime.orElse(null), notifications) }
    )

    /** Paid overtime awaiting payment, the TOIL balance and the pending claims. */
    private fun getOvertimeCard(): Single<Optional<SummaryUnion>> = overtimeRepository.observeSettings()
        .flatMap { overtime ->
            if (!overtime.isEnabled) Single.just(Optional.empty())
            else toilRepository.getOvertimeSummary(settings.loggedInUserId).map {
                // Arguments are passed in this order: the awaiting duration, then the balance
                // limit, then the pending claims.
                Optional.of(SummaryUnion.withOvertimeCardSummary(DurationSummary.create(it.durations.awaiting, it.limits.balance, it.pending)))
            }
        }
        .onErrorReturn { Optional.of(error(SummaryType.OVERTIME_SUMMARY, it)) }

    /**
     * An empty result becomes an empty Optional, so no shift card is shown rather than an error
     * card.
     */
    private fun getShiftCard(): Single<Optional<SummaryUnion>> = shiftOverviewSource.getShiftOverview()
        .map { Optional.of(SummaryUnion.withMyShiftsSummary(it)) }
        .defaultIfEmpty(Optional.empty())
        .onErrorReturn { Optional.of(error(SummaryType.MY_SHIFTS, it)) }

    /**
     * The contract decides the card: casual contracts get the next-absence card and all others get
     * holidays. Each inner onErrorReturn labels a failure of its own source. The outer one catches
     * a profile failure and labels it MY_HOLIDAYS, even for casual workers, because the contract
     * is not yet known.
     */
    private fun getAbsenceCard(): Single<SummaryUnion> = profileRepository.getProfile(false)
        .flatMap { profile ->
            if (profile.terms.embeddedContract.isCasual) {
                plannedAbsenceSource.getPlannedAbsence(settings.loggedInUserId)
                    .map { SummaryUnion.withCasualWorkerNextAbsenceSummary(it) }
                    .onErrorReturn { error(SummaryType.CASUAL_WORKER_NEXT_ABSENCE, it) }
            } else {
                entitlementSource.getEntitlement(settings.loggedInUserId)
                    .map { SummaryUnion.withHolidaySummary(it) }
                    .onErrorReturn { error(SummaryType.MY_HOLIDAYS, it) }
            }
        }
        .onErrorReturn { error(SummaryType.MY_HOLIDAYS, it) }

    /**
     * Wraps the throwable with the card type it replaces, so the error card sits in that card's
     * slot.
     */
    private fun error(type: SummaryType, throwable: Throwable) =
        SummaryUnion.withErrorSummary(ErrorSummary.fromThrowable(type, throwable))
}
