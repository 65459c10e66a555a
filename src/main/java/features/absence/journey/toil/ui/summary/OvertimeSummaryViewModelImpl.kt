/*
 * Shows one employee's overtime and TOIL records as three summaries: uncredited requests, TOIL
 * entries with a balance, and paid overtime with payment totals. initialise chooses the employee,
 * posts the first name as the title and posts menu flags from three permission checks. refresh
 * then reads the stored id, zips four repository calls and splits the result across the requests,
 * toil and paid LiveData. All work runs through one SubscriptionHelper whose error handler writes
 * to error.
 */
package features.absence.journey.toil.ui.summary

import androidx.lifecycle.MutableLiveData
import common.rx.SubscriptionHelper
import common.settings.ProfileStore
import common.ui.widgets.AbsenceMenuOptionsView
import app.toil.repository.ToilRepository
import features.employees.data2.EmployeeRepository
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.Duration
import features.absence.common.domain.modelsV2.Overtime
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.journey.toil.ui.summary.pages.SummaryVmo
import features.absence.planned.domain.models.AbsenceStatus
import features.absence.toil.domain.Toil
import features.absence.toil.domain.ToilType
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import app.pay.PayEntry
import app.overtime.PermissionChecks
import app.absence.policy.AbsencePolicy

class OvertimeSummaryViewModelImpl(
    private val employeeRepository: EmployeeRepository,
    private val toilRepository: ToilRepository,
    private val permissions: PermissionChecks,
    profileStore: ProfileStore,
    subscribeScheduler: Scheduler,
    observeScheduler: Scheduler
) : OvertimeSummaryViewModel() {

    /**
     * Falls back to Int.MIN_VALUE when no profile is stored; initialise may replace it, and
     * refresh uses whatever value is held when it runs.
     */
    private var employeeId =
        profileStore.employeeProfile?.employeeId ?: Int.MIN_VALUE

    override val summaryTitle = MutableLiveData<String>()
    /**
     * Set only by the error handler passed to subscriptions below.
     */
    val error = MutableLiveData<Throwable>()
    override val loading = MutableLiveData<Boolean>(false)
    override val requests = MutableLiveData<SummaryVmo.Requests>()
    override val toil = MutableLiveData<SummaryVmo.Toil>()
    override val paid = MutableLiveData<SummaryVmo.Paid>()
    override val menuConfig = MutableLiveData<AbsenceMenuOptionsView.Config>()

    override val subscriptions = SubscriptionHelper.createWithErrorHandler(
        withObserveScheduler = observeScheduler,
        withSubscribeScheduler = subscribeScheduler
    ) { error.postValue(it) }

    override fun initialise(employeeId: String?) {
        // A null or non-numeric argument leaves the id unchanged, so "abc" keeps the profile's id
        // or Int.MIN_VALUE.
        employeeId
            ?.toIntOrNull()
            ?.let { this.employeeId = it }
        // Title and menu flags use two separate subscriptions, so one can post while the other
        // fails.
        subscriptions.subscribeSingle(
            o = employeeRepository.getEmployee(this.employeeId),
            onSuccess = { employee ->
                summaryTitle.postValue(employee.name.first)
            }
        )
        subscriptions.subscribeSingle(
            o = Single.zip(
                permissions.isEnabled(),
                permissions.canUseOwnToil(),
                permissions.canLogOwnAllowed()
            ) { add, take, contract ->
                val toil = add && take
                val paid = contract
                toil to paid
            },
            onSuccess = {
                menuConfig.postValue(
                    AbsenceMenuOptionsView.Config(
                        hasToilTaken = it.first,
                        hasOvertime = it.second
                    )
                )
            }
        )
    }

    override fun refresh() {
        // Zip emits only after all four sources succeed, so the three summaries post together or
        // not at all. The policy from getOvertimeSummary is paired with the TOIL list and with the
        // paid list, because each of those summaries takes its header totals from it. The
        // unfiltered logged-overtime call runs twice, here and inside observeToils.
        subscriptions.subscribeSingle(
            o = Single.zip(
                toilRepository.getLoggedOvertime(employeeId, null, null, null).map(::loadUnpaid),
                observeToils(employeeId),
                toilRepository.getLoggedOvertime(
                    employeeId,
                    null, "Paid", null
                ).map(::loadPaidOvertime),
                toilRepository.getOvertimeSummary(employeeId)
            ) { unpaid, toils, paid, balance ->
                Triple(
                    unpaid,
                    balance to toils,
                    balance to paid
                )
            },
            onSuccess = {
                val (pending, self, paid) = it
                requests.postValue(pending.toRequestsSummary())
                this.paid.postValue(paid.toPaidSummary())
                toil.postValue(self.toToilSummary())
            },
            onSubscribeCallback = {
                loading.postValue(true)
            },
            onDisposeCallback = {
                loading.postValue(false)
            }
        )
    }

    /**
     * Concatenates logged overtime, taken TOIL and pending lieu entries without removing
     * duplicates, then orders them by start, latest first. For example, starts on the 10th, 3rd
     * and 7th come out as 10th, 7th, 3rd. getPendingLieu takes no employee id, unlike the other
     * two calls.
     */
    private fun observeToils(employeeId: Int) = Single.zip(
        toilRepository.getLoggedOvertime(employeeId, null, null, null).map(::loadOvertime),
        toilRepository.getTakenToil(employeeId).map(::loadTaken),
        toilRepository.getPendingLieu().map(::loadActive)
    ) { self, taken, active ->
        (self + taken + active)
            .sortedWith { a, b ->
                compareValues(b.start, a.start)
            }
    }

    private fun loadActive(all: List<Toil>) = all
        .filter {
            // Keeps pending, declined and approved entries; cancelled or any other status is
            // dropped.
            it.status in setOf(
                AbsenceStatus.PENDING,
                AbsenceStatus.DECLINED,
                AbsenceStatus.APPROVED
            )
        }

    private fun loadTaken(toils: List<Toil>) = toils
        .filter {
            // Keeps only TAKEN entries that are cancelled, declined or approved and whose credit
            // is a TOIL pay entry.
            it.type == ToilType.TAKEN
        }
        .filter {
            it.status in setOf(
                AbsenceStatus.CANCELLED,
                AbsenceStatus.DECLINED,
                AbsenceStatus.APPROVED
            )
        }
        .filter { it.credit is PayEntry.Toil }

    private fun loadOvertime(toils: List<Toil>) = toils
        .filter {
            // Keeps OVERTIME entries that are approved or cancelled and credited as TOIL; pending
            // and declined ones are dropped.
            it.type == ToilType.OVERTIME
        }
        .filter {
            it.status in setOf(
                AbsenceStatus.CANCELLED,
                AbsenceStatus.APPROVED
            )
        }
        .filter { it.credit is PayEntry.Toil }

    /**
     * Has no type check. It runs on the list fetched with the "Paid" argument and keeps approved
     * or cancelled entries with a paid credit.
     */
    private fun loadPaidOvertime(toils: List<Toil>) = toils
        .filter {
            it.status in setOf(
                AbsenceStatus.CANCELLED,
                AbsenceStatus.APPROVED
            )
        }
        .filter { it.credit is PayEntry.Paid }

    /**
     * Uncredited entries that are pending, cancelled or declined form the requests list; approved
     * entries are excluded.
     */
    private fun loadUnpaid(toils: List<Toil>) = toils
        .filter {
            it.status in setOf(
                AbsenceStatus.PENDING,
                AbsenceStatus.CANCELLED,
                AbsenceStatus.DECLINED
            )
        }
        .filter {
            it.credit == null
        }

    private fun Pair<AbsencePolicy, List<Toil>>.toPaidSummary(): SummaryVmo.Paid {
        // The header comes from the policy's durations: logged becomes loggedOvertime, processed
        // becomes paid and awaiting becomes pendingPayment.
        val totalLimit = first.durations.logged
        val approvedNoLimit = first.durations.processed
        val summaryLimit = first.durations.awaiting
        val mappedSelf = second.map { toil ->

            val id = toil.links?.self ?: ""
            val dateRange = Absence.Point.DateTime.of(toil.start) to
                    Absence.Point.DateTime.of(toil.end)
            // The description is the second element of the paid credit's rate, or empty when
            // either is absent.
            val rateId = (toil.credit as? PayEntry.Paid)
                ?.rate?.second ?: ""
            // A null status is looked up by an empty api name.
            val rAndStatus = Absence.Status.fromApiName(
                toil.status?.apiName.orEmpty()
            )
            // Any paidOn value counts as paid, whatever the approval status.
            val paidStatus = when (toil.paidOn) {
                null -> Overtime.Status.Unpaid
                else -> Overtime.Status.Paid
            }

            // Falls back to zero when there is no credit. loadPaidOvertime already removes entries
            // without a paid credit.
            val duration = toil.credit?.duration ?: Duration.zeroHoursAndMinutes()
            val userId = toil.userId
            SummaryVmo.SummaryItem.Paid(
                url = id,
                dateRange = dateRange,
                duration = duration,
                rateDescription = rateId,
                status = rAndStatus,
                payStatus = paidStatus,
                paidOnDate = toil.paidOn?.toLocalDate(),
                userId = userId
            )
        }
            .sortedWith(PaidItemComparator())

        return SummaryVmo.Paid(
            loggedOvertime = totalLimit,
            paid = approvedNoLimit,
            pendingPayment = summaryLimit,
            list = mappedSelf
        )
    }

    private fun Pair<AbsencePolicy, List<Toil>>.toToilSummary(): SummaryVmo.Toil {
        // The header comes from the policy's limits: logged, used as taken, and balance.
        val total = this.first.limits.logged
        val approved = this.first.limits.used
        val summaryLimit = this.first.limits.balance
        val mappedSelf = this.second.map { toil ->

            val id = toil.links?.self ?: ""
            val dateRange = Absence.Point.DateTime.of(toil.start) to
                    Absence.Point.DateTime.of(toil.end)
            // Entries without a credit use their own HoursAndMinutes, converted below.
            val duration = toil.credit?.duration
                ?: toil.duration.toDuration()
            val rAndStatus = Absence.Status.fromApiName(
                toil.status?.apiName.orEmpty()
            )
            val userId = toil.userId
            SummaryVmo.SummaryItem.Toil(
                id, dateRange, duration,
                rAndStatus,
                toil.type,
                userId,
            )
        }
            .sortedWith(ToilItemComparator())

        return SummaryVmo.Toil(
            logged = total,
            taken = approved,
            balance = summaryLimit,
            list = mappedSelf
        )
    }

    /**
     * Copies hours and minutes unchanged.
     */
    private fun HoursAndMinutes.toDuration(): Duration.HoursAndMinutes {
        return Duration.HoursAndMinutes(
            hours = hours,
            minutes = minutes
        )
    }

    private fun List<Toil>.toRequestsSummary(): SummaryVmo.Requests {
        // Unlike the other summaries, requests carry no policy totals, only the mapped and sorted
        // list.
        val mappedSelf = this.map { toil ->
            val userId = toil.userId
            val rAndStatus = Absence.Status.fromApiName(
                toil.status?.apiName.orEmpty()
            )
            val id = toil.links?.self ?: ""
            SummaryVmo.SummaryItem.Request(
                url = id,
                dateRange = Absence.Point.DateTime.of(
                    toil.start
                ) to Absence.Point.DateTime.of(toil.end),
                status = rAndStatus,
                userId = userId,
                type = toil.type
            )
        }
            .sortedWith(RequestItemComparator())
        return SummaryVmo.Requests(mappedSelf)
    }

    /**
     * Compares o2 against o1, so later start dates sort first. The cast holds because every item's
     * range is built with Absence.Point.DateTime.of. Equal dates keep their input order, since
     * sortedWith is stable.
     */
    private class PaidItemComparator : Comparator<SummaryVmo.SummaryItem.Paid> {
        override fun compare(
            o1: SummaryVmo.SummaryItem.Paid,
            o2: SummaryVmo.SummaryItem.Paid
        ): Int {
            val ascendingDate = compareValues(
                (o2.dateRange.first as Absence.Point.DateTime).date,
                (o1.dateRange.first as Absence.Point.DateTime).date
            )
            return ascendingDate
        }
    }

    /**
     * Same latest-first ordering by start date as PaidItemComparator, with the same cast
     * assumption.
     */
    private class ToilItemComparator : Comparator<SummaryVmo.SummaryItem.Toil> {
        override fun compare(
            o1: SummaryVmo.SummaryItem.Toil,
            o2: SummaryVmo.SummaryItem.Toil
        ): Int {
            val ascendingDate = compareValues(
                (o2.dateRange.first as Absence.Point.DateTime).date,
                (o1.dateRange.first as Absence.Point.DateTime).date
            )
            return ascendingDate
        }
    }

    /**
     * Same latest-first ordering by start date, applied to request items.
     */
    private class RequestItemComparator : Comparator<SummaryVmo.SummaryItem.Request> {
        override fun compare(
            o1: SummaryVmo.SummaryItem.Request,
            o2: SummaryVmo.SummaryItem.Request
        ): Int {
            val ascendingDate = compareValues(
                (o2.dateRange.first as Absence.Point.DateTime).date,
                (o1.dateRange.first as Absence.Point.DateTime).date
            )
            return ascendingDate
        }
    }
}
