/*
 * Turns a stream of date ranges into planner rows for the calendar screen. `loadPlanner` reads a
 * permission check once and stores the result in `enabledFlag` and `toilEnabled`.
 * `observeDateRanges` fetches calendar data for the latest range only and turns its events into
 * `PlannerItem` rows. It then posts the summary and rows together with the loading and empty-state
 * flags. Any subscription error is posted to `errors`. Mandatory leaves are merged before mapping,
 * and each event type has its own mapper that picks the date text by whether the event is ongoing,
 * single-day or spans two years.
 */
package features.calendar.prototype

import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.lifecycle.MutableLiveData
import cyrevel.com.cyrevel.R
import features.calendar.data.CalendarData
import features.calendar.data.CalendarRepository
import features.calendar.data.CalendarSummary
import common.rx.SubscriptionHelper
import app.util3.LocalDateFormats.formatDateFullYear
import app.util3.LocalDateFormats.formatDateShortYear
import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.DayOption
import features.absence.planned.domain.models.AbsenceStatus
import features.calendar.domain.CalendarEvent
import features.calendar.ui.PlannerItemVmo as PlannerItem
import java.time.LocalDate
import app.overtime.PermissionChecks
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/**
 * Both schedulers are handed only to the subscription helper, which uses them for every
 * subscription this class makes.
 */
class PlannerViewModelImpl(
    private val repository: CalendarRepository,
    private val settings: PermissionChecks,
    subscribeScheduler: Scheduler,
    observeScheduler: Scheduler
) : PrototypePlannerViewModel() {

    /**
     * Holds the summary together with the rows built from the same fetch, so the two are always
     * posted as one value.
     */
    private val plannerData = MutableLiveData<Pair<CalendarSummary, List<PlannerItem>>>()
    /**
     * Receives every error raised in any subscription made through `subscriptionHelper`.
     */
    val errors = MutableLiveData<Throwable>()
    override val loading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * True when the latest fetch produced no rows, including after merging.
     */
    val emptyState = MutableLiveData<Boolean>()
    // The refresh indicator follows the loading state.
    override val refreshing: MutableLiveData<Boolean> get() = loading

    /**
     * Stays false until `loadPlanner` succeeds, and toil rows built before then are never
     * clickable.
     */
    private var enabledFlag = false
    /**
     * The error lambda is the single place where errors from both the permission check and the
     * calendar stream reach the UI.
     */
    private val subscriptionHelper = SubscriptionHelper.create(subscribeScheduler, observeScheduler) { error ->
        errors.postValue(error)
    }

    override val items: MutableLiveData<Pair<CalendarSummary, List<PlannerItem>>>
        get() = plannerData

    /**
     * Starts as true and is overwritten with the permission result once `loadPlanner`'s single
     * succeeds.
     */
    override val toilEnabled: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Should run before ranges are emitted, because toil rows read `enabledFlag` when they are
     * built and are not rebuilt when it changes.
     */
    override fun loadPlanner() {
        subscriptionHelper.subscribeSingle(
            o = settings.isEnabled(),
            onSuccess = { enabled ->
                enabledFlag = enabled
                toilEnabled.postValue(enabled)
            }
        )
    }

    /**
     * Each call adds another subscription to the helper, and `resources` is captured for all later
     * formatting of that stream.
     */
    override fun observeDateRanges(
        resources: Resources,
        dateRanges: Observable<Pair<LocalDate, LocalDate>>
    ) {
        fun fetchAbsences(range: Pair<LocalDate, LocalDate>) =
            repository.observeCalendarData(range.first, range.second)
        fun toPairWithItems(data: CalendarData) =
            data.summary to data.events.toItems(resources)

        // switchMapSingle disposes the fetch for an earlier range once a new range is emitted,
        // so only the latest range's results are posted.
        val data = dateRanges
            .switchMapSingle(::fetchAbsences)
            .map(::toPairWithItems)

        // Loading is set true only on subscribe and false after each result or error, so it does
        // not turn true again while a later range is being fetched.
        subscriptionHelper.subscribeObservable(
            o = data.doOnNext { loading.postValue(false) }.doOnError { loading.postValue(false) },
            onSuccess = {
                emptyState.postValue(it.second.isEmpty())
                items.postValue(it)
            },
            onSubscribeCallback = {
                loading.postValue(true)
            }
        )
    }

    /**
     * Disposing first stops pending fetches from posting into LiveData after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        subscriptionHelper.dispose()
        super.onCleared()
    }

    /**
     * Merged mandatory leaves are appended after all other events, so they do not keep their
     * original position; for example [LeaveA, Sickness, LeaveA'] becomes [Sickness, mergedA].
     */
    private fun List<CalendarEvent>.toItems(resources: Resources): List<PlannerItem> {
        val mandatoryLeaves = mergeMandatoryLeaves(this)
        val otherEvents = this.filterNot { it is CalendarEvent.MandatoryLeave }
        return otherEvents
            .plus(mandatoryLeaves)
            .map {
                // Any `CalendarEvent` subtype not listed here becomes an empty default
                // `PlannerItem`.
                when (it) {
                    is CalendarEvent.PlannedAbsence -> toPlannedAbsenceItem(it, resources)
                    is CalendarEvent.Furlough -> toFurloughItem(it, resources)
                    is CalendarEvent.Sickness -> toSicknessItem(it, resources)
                    is CalendarEvent.Lateness -> toLatenessItem(it, resources)
                    is CalendarEvent.Toil -> toToilItem(it, resources)
                    is CalendarEvent.PublicEvent -> toPublicEventItem(it, resources)
                    is CalendarEvent.MandatoryLeave -> toMandatoryLeaveItem(it, resources)
                    is CalendarEvent.Protected -> toProtectedItem(it, resources)
                    is CalendarEvent.Undefined -> toUndefinedItem(it)
                    else -> PlannerItem()
                }
            }
    }

    // Prefers the type's own name and falls back to its description resource
    private fun describeType(type: AbsenceType, isPending: Boolean, resources: Resources): String {
        // A non-empty `localName` wins, and only an empty one falls back to the resource text; a
        // pending absence gets the localized pending label appended in brackets.
        val base = type.localName.ifEmpty { resources.getString(type.descriptionId) }
        return if (isPending) {
            "$base (${resources.getString(R.string.Pending_approval)})"
        } else {
            base
        }
    }

    /**
     * Unlike `describeType`, this always uses the description resource and ignores `localName`.
     */
    private fun describeTypeName(
        type: AbsenceType,
        isPending: Boolean,
        resources: Resources
    ): String {
        val base = resources.getString(type.descriptionId)
        return if (isPending) {
            "$base (${resources.getString(R.string.Pending_approval)})"
        } else {
            base
        }
    }

    // Collapses mandatory leaves with the same description and dates into one item
    // holding the first employee of every matching leave
    private fun mergeMandatoryLeaves(events: List<CalendarEvent>): List<CalendarEvent> {
        // `distinctBy` keeps the first leave for each description and start/end key. `copy` gives
        // each merged item its own new `ArrayList`, which is what makes the `MutableList` cast
        // below work without touching the input leaves.
        val leaves = events.filterIsInstance<CalendarEvent.MandatoryLeave>()
        val merged = leaves
            .distinctBy { it.description to it.start to it.end }
            .map { it.copy(employees = arrayListOf()) }
        // Each leave contributes only its first employee, and `first()` throws if a leave has no
        // employees. For example, three matching leaves with employees [A], [B] and [C] yield one
        // item with [A, B, C], shown as 3 grouped employees.
        leaves.forEach { leave ->
            merged.forEach { item ->
                if (leave.description == item.description &&
                    leave.start.localDate == item.start.localDate &&
                    leave.end.localDate == item.end.localDate
                ) {
                    (item.employees as MutableList).add(leave.employees.first())
                    // The flag can only turn true here, so it starts from the copied first leave's
                    // value and becomes true if any matched employee can view details.
                    if (leave.employees.first().canViewAbsenceDetails) {
                        item.canViewAbsenceDetails = true
                    }
                }
            }
        }
        return merged
    }

    /**
     * Uses the full-year date and adds a localized half-day suffix only for the first or second
     * half.
     */
    private fun formatPoint(point: AbsencePoint, resources: Resources): String =
        when (point.dayOption) {
            DayOption.FIRST_HALF ->
                "${formatDate(point.localDate)} (${resources.getString(R.string.first_half)})"

            DayOption.SECOND_HALF ->
                "${formatDate(point.localDate)} (${resources.getString(R.string.second_half)})"

            else ->
                formatDate(point.localDate)
        }

    /**
     * Same as `formatPoint`, but with the short-year date.
     */
    private fun formatPointShort(point: AbsencePoint, resources: Resources): String =
        when (point.dayOption) {
            DayOption.FIRST_HALF -> "${formatDateShort(point.localDate)} (${resources.getString(R.string.first_half)})"
            DayOption.SECOND_HALF -> "${formatDateShort(point.localDate)} (${resources.getString(R.string.second_half)})"
            else -> formatDateShort(point.localDate)
        }

    /**
     * `formatDateLong` and `formatDate` both call `formatDateFullYear`, so this gives the same
     * text as `formatPoint`.
     */
    private fun formatPointLong(point: AbsencePoint, resources: Resources): String =
        when (point.dayOption) {
            DayOption.FIRST_HALF -> "${formatDateLong(point.localDate)} (${resources.getString(R.string.first_half)})"
            DayOption.SECOND_HALF -> "${formatDateLong(point.localDate)} (${resources.getString(R.string.second_half)})"
            else -> formatDateLong(point.localDate)
        }

    /**
     * Wraps the long start point in the `dash_ongoing` resource, and the end point is not shown at
     * all.
     */
    private fun formatOngoing(point: AbsencePoint, resources: Resources): String =
        resources.getString(R.string.dash_ongoing, formatPointLong(point, resources))

    /**
     * Both ends use the full-year date, so the year is visible on each side of a range that
     * crosses years.
     */
    private fun formatRangeShort(
        start: AbsencePoint,
        end: AbsencePoint,
        resources: Resources
    ): String = "${formatPoint(start, resources)} - ${formatPoint(end, resources)}"

    /**
     * Used for ranges within one year, where the short-year start is paired with a full-year end.
     */
    private fun formatRangeStart(
        start: AbsencePoint,
        end: AbsencePoint,
        resources: Resources
    ): String = "${formatPointShort(start, resources)} - ${formatPoint(end, resources)}"

    /**
     * Gives the same text as `formatRangeShort`, because `formatPointLong` and `formatPoint`
     * produce identical output.
     */
    private fun formatRangeMixed(
        start: AbsencePoint,
        end: AbsencePoint,
        resources: Resources
    ): String = "${formatPointLong(start, resources)} - ${formatPoint(end, resources)}"

    private fun formatDate(localDate: LocalDate): String = localDate.formatDateFullYear()

    private fun formatDateShort(localDate: LocalDate) = localDate.formatDateShortYear()

    private fun formatDateLong(localDate: LocalDate): String = localDate.formatDateFullYear()

    /**
     * The value serves both as the plural quantity and as the format argument, so 2 picks the
     * plural form and fills in "2".
     */
    private fun formatPlural(@PluralsRes id: Int, value: Int, resources: Resources) =
        resources.getQuantityString(id, value, value)

    private fun toPlannedAbsenceItem(
        plannedAbsence: CalendarEvent.PlannedAbsence,
        resources: Resources
    ): PlannerItem =
        PlannerItem(
            profileImageUrl = plannedAbsence.employee.profilePath.orEmpty(),
            username = plannedAbsence.employee.name,
            dateText = when {
                // Order matters here: ongoing wins over the date checks, then a single day, then a
                // cross-year range, and otherwise a same-year range.
                plannedAbsence.isOngoing -> formatOngoing(plannedAbsence.start, resources)
                plannedAbsence.start.localDate == plannedAbsence.end.localDate -> formatPointLong(
                    plannedAbsence.start,
                    resources
                )

                // Example: 30 Dec to 2 Jan shows both years in full, while 3 Mar to 5 Mar of one
                // year shows the start with a short year.
                plannedAbsence.start.localDate.year != plannedAbsence.end.localDate.year -> formatRangeShort(
                    plannedAbsence.start,
                    plannedAbsence.end,
                    resources
                )

                else -> formatRangeStart(plannedAbsence.start, plannedAbsence.end, resources)
            },
            description = describeType(
                type = plannedAbsence.type,
                isPending = plannedAbsence.status == AbsenceStatus.PENDING,
                resources = resources
            ),
            absenceId = plannedAbsence.absenceId,
            canClick = plannedAbsence.canViewAbsenceDetails,
            isPending = plannedAbsence.status == AbsenceStatus.PENDING,
            type = plannedAbsence.type,
            selfHref = plannedAbsence.selfHref,
            userId = plannedAbsence.employee.id
        )

    /**
     * Furlough rows are always clickable and never pending.
     */
    private fun toFurloughItem(furlough: CalendarEvent.Furlough, resources: Resources): PlannerItem =
        PlannerItem(
            profileImageUrl = furlough.employee.profilePath.orEmpty(),
            username = furlough.employee.name,
            dateText = when {
                furlough.isOngoing -> formatOngoing(furlough.start, resources)
                furlough.start.localDate == furlough.end.localDate -> formatPointLong(furlough.start, resources)
                furlough.start.localDate.year != furlough.end.localDate.year -> formatRangeShort(
                    furlough.start,
                    furlough.end,
                    resources
                )

                else -> formatRangeStart(furlough.start, furlough.end, resources)
            },
            description = describeType(
                type = furlough.type,
                isPending = false,
                resources = resources
            ),
            absenceId = furlough.absenceId,
            canClick = true,
            isPending = false,
            type = furlough.type,
            selfHref = furlough.selfHref,
            userId = furlough.employee.id
        )

    private fun toSicknessItem(
        sickness: CalendarEvent.Sickness,
        resources: Resources
    ): PlannerItem =
        PlannerItem(
            profileImageUrl = sickness.employee.profilePath.orEmpty(),
            username = sickness.employee.name,
            dateText = when {
                sickness.isOngoing -> formatOngoing(sickness.start, resources)
                // `end` may be null, so the cross-year branch also needs `end != null`. A null end
                // on a sickness that is not ongoing shows only the start point.
                sickness.end?.localDate?.year != sickness.start.localDate.year && sickness.end != null -> formatRangeShort(
                    sickness.start,
                    sickness.end,
                    resources
                )

                // Reached only when both ends fall in the same year.
                sickness.end != null -> formatRangeStart(sickness.start, sickness.end, resources)
                else -> formatPoint(sickness.start, resources)
            },
            description = sickness.localName,
            absenceId = sickness.sicknessId,
            absenceGuid = sickness.sicknessGuid,
            canClick = sickness.canViewAbsenceDetails,
            type = AbsenceType.Sickness(href = sickness.selfHref),
            userId = sickness.employee.id
        )

    private fun toLatenessItem(
        lateness: CalendarEvent.Lateness,
        resources: Resources
    ): PlannerItem =
        PlannerItem(
            profileImageUrl = lateness.employee.profilePath.orEmpty(),
            username = lateness.employee.name,
            dateText = formatDate(lateness.date),
            description = when {
                // For 1 hour 5 minutes this gives the hours, then the minutes, then the localized
                // "Late" text; zero hours and zero minutes give an empty description.
                lateness.amount.hours > 0 && lateness.amount.minutes > 0 -> "${formatPlural(
                    R.plurals.short_hours,
                    lateness.amount.hours,
                    resources
                )} ${formatPlural(R.plurals.short_minutes, lateness.amount.minutes, resources)} ${resources.getString(R.string.Late)}"

                lateness.amount.hours > 0 -> "${formatPlural(
                    R.plurals.short_hours,
                    lateness.amount.hours,
                    resources
                )} ${resources.getString(R.string.Late)}"

                lateness.amount.minutes > 0 -> "${formatPlural(
                    R.plurals.short_minutes,
                    lateness.amount.minutes,
                    resources
                )} ${resources.getString(R.string.Late)}"

                else -> ""
            },
            absenceId = lateness.latenessId,
            canClick = lateness.canViewAbsenceDetails,
            type = AbsenceType.Lateness(href = lateness.selfHref),
            userId = lateness.employee.id
        )

    /**
     * The event name fills the username slot, and the row has no profile image or user id.
     */
    private fun toPublicEventItem(
        publicEvent: CalendarEvent.PublicEvent,
        resources: Resources
    ): PlannerItem =
        PlannerItem(
            username = publicEvent.name,
            dateText = formatDate(publicEvent.date),
            description = formatRegions(publicEvent, resources),
            canClick = true,
            calendarEvent = publicEvent,
            type = if (publicEvent.key == "notable-date") {
                // Only the key "notable-date" gives a religious date, and every other key is
                // treated as a public holiday.
                AbsenceType.ReligiousDate()
            } else {
                AbsenceType.PublicHoliday()
            }
        )

    /**
     * A country with 3 jurisdictions gives "Name: 3 " followed by the plural for 3, while a
     * country with none gives just its name; countries are joined with ", ".
     */
    private fun formatRegions(event: CalendarEvent.PublicEvent, resources: Resources): String =
        event.countries.joinToString(", ") { country ->
            val count = country.jurisdictions.size
            if (count != 0) {
                "${country.name}: $count ${resources.getQuantityString(R.plurals.region, count)}"
            } else {
                country.name
            }
        }

    /**
     * There is no ongoing check here, and the grouped employee count comes from the list built in
     * `mergeMandatoryLeaves`.
     */
    private fun toMandatoryLeaveItem(
        leave: CalendarEvent.MandatoryLeave,
        resources: Resources
    ): PlannerItem =
        PlannerItem(
            calendarEvent = leave,
            type = leave.type,
            description = leave.description,
            dateText = when {
                leave.start.localDate == leave.end.localDate -> formatPointLong(leave.start, resources)
                leave.start.localDate.year != leave.end.localDate.year -> formatRangeShort(
                    leave.start,
                    leave.end,
                    resources
                )

                else -> formatRangeStart(leave.start, leave.end, resources)
            },
            absenceId = leave.absenceId,
            canClick = leave.canViewAbsenceDetails,
            totalGroupedEmployees = leave.employees.size
        )

    /**
     * Toil rows use `describeTypeName`, so `localName` is never shown, and clicking also needs the
     * permission result.
     */
    private fun toToilItem(
        toil: CalendarEvent.Toil,
        resources: Resources
    ): PlannerItem {
        val isPending = toil.status == AbsenceStatus.PENDING

        return PlannerItem(
            profileImageUrl = toil.employee.profilePath.orEmpty(),
            username = toil.employee.name,
            dateText = when {
                toil.start.localDate == toil.end.localDate -> formatPointLong(toil.start, resources)
                toil.start.localDate.year != toil.end.localDate.year -> formatRangeShort(
                    toil.start,
                    toil.end,
                    resources
                )

                else -> formatRangeStart(toil.start, toil.end, resources)
            },
            description = describeTypeName(
                type = toil.type,
                isPending = isPending,
                resources = resources
            ),
            absenceId = toil.absenceId,
            canClick = toil.canViewAbsenceDetails && enabledFlag,
            isPending = isPending,
            type = toil.type,
            calendarEvent = toil,
            userId = toil.employee.id
        )
    }

    /**
     * Details are hidden behind the generic "Absent" text. The row gets no `absenceId` and leaves
     * `canClick` at its default.
     */
    private fun toProtectedItem(
        protected: CalendarEvent.Protected,
        resources: Resources
    ): PlannerItem {
        val isPending = protected.status == AbsenceStatus.PENDING

        return PlannerItem(
            profileImageUrl = protected.employee.profilePath.orEmpty(),
            username = protected.employee.name,
            dateText = when {
                protected.start.localDate == protected.end.localDate -> formatPointLong(
                    protected.start,
                    resources
                )

                // This uses `formatRangeMixed`, whose output matches the cross-year text of the
                // other mappers.
                protected.start.localDate.year != protected.end.localDate.year -> formatRangeMixed(
                    protected.start,
                    protected.end,
                    resources
                )

                else -> formatRangeStart(protected.start, protected.end, resources)
            },
            description = resources.getString(R.string.Absent),
            isPending = isPending,
            type = AbsenceType.Protected,
            userId = protected.employee.id
        )
    }

    /**
     * Keeps only the id and an unrecognized type, so the row has no name, date or description
     * text.
     */
    private fun toUndefinedItem(undefined: CalendarEvent.Undefined): PlannerItem =
        PlannerItem(absenceId = undefined.id, type = AbsenceType.Unrecognized)

}
