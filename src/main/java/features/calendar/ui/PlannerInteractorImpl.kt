/*
 * Builds the planner's page view states from calendar data fetched from the repository for a date
 * range. Each of the three public loaders fetches one range and fills one slot of PlannerPages: a
 * content page on success or an error page on failure. A content page holds a date caption, a
 * summary title and a flat list of items. Events become typed items, mandatory leaves are first
 * merged per description and dates, and items are then grouped into sections, each with a header.
 * Calling setup with a Context changes where several strings are resolved from, and the TOIL
 * permission is read once, blocking, when a TOIL item first needs it.
 */
package features.calendar.ui

import android.content.Context
import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import app.overtime.PermissionChecks
import app.util3.LocalDateFormats
import cyrevel.com.cyrevel.R
import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.DayOption
import features.absence.planned.domain.models.AbsenceStatus
import features.calendar.data.CalendarData
import features.calendar.data.CalendarRepository
import features.calendar.domain.CalendarEvent
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import javax.inject.Inject
import features.calendar.ui.PlannerItemVmo as PlannerItem
import features.calendar.ui.PlannerViewModel as PlannerPages
import features.calendar.ui.PlannerViewState as PlannerPage

/**
 * Implements PlannerRepository. The injected Resources is the fallback for strings fetched through
 * resolveResources, and all date formatting passes it directly.
 */
class PlannerInteractorImpl @Inject constructor(
    private val absenceRepository: CalendarRepository,
    private val resources: Resources,
    private val toilSettings: PermissionChecks
) : PlannerRepository {
    /**
     * Stays null until setup runs. Once set, resolveResources reads strings from this Context.
     */
    private var context: Context? = null
    /**
     * Captured once when the instance is built. mapPastSuccess compares against this value, so a
     * long-lived instance keeps the construction day even after midnight.
     */
    private val today = LocalDate.now()

    /**
     * The first read calls blockingGet on the permission Single and blocks the calling thread
     * until it emits. The result is then cached for the life of this instance, so later permission
     * changes are not seen.
     */
    private val toilEnabled by lazy { toilSettings.isEnabled().blockingGet() }
    private fun isToilEnabled() = toilEnabled

    override fun setup(context: Context) {
        this.context = context
    }

    /**
     * Used for headers, lateness text, type labels and plurals. Date formatters take the injected
     * resources parameter instead.
     */
    private fun resolveResources(): Resources = context?.resources ?: resources

    /**
     * Fills only customDatesPage. A repository error becomes PlannerPage.Error through
     * onErrorReturn rather than an error signal, so subscribers always receive one PlannerPages
     * value.
     */
    override fun loadPages(startDate: LocalDate, endDate: LocalDate): Single<PlannerPages> =
        absenceRepository.observeCalendarData(startDate, endDate)
            .map { mapPastSuccess(startDate, this, it) }
            .onErrorReturn { mapPastError(it) }

    /**
     * Queries a one-day range for today and fills only todayPage. The title is always built with
     * isPast set to true.
     */
    override fun getDefaultPages(): Single<PlannerPages> =
        absenceRepository.observeCalendarData(LocalDate.now(), LocalDate.now())
            .map { mapTodaySuccess(this, it) }
            .onErrorReturn { mapTodayError(it) }

    /**
     * Queries tomorrow through seven days ahead. For example, on the 10th it asks for the 11th to
     * the 17th. The result fills only sevenDaysPage, titled with the total label rather than the
     * past or future summary.
     */
    override fun getCustomPages(): Single<PlannerPages> =
        absenceRepository.observeCalendarData(
            LocalDate.now().plusDays(1),
            LocalDate.now().plusDays(7),
        )
            .map { mapUpcomingSuccess(this, it) }
            .onErrorReturn { mapUpcomingError(it) }

    /**
     * Receives the interactor explicitly, but it is always called with this instance, so it reads
     * the same fields.
     */
    private fun mapPastSuccess(
        startDate: LocalDate,
        interactor: PlannerInteractorImpl,
        data: CalendarData
    ): PlannerPages {
        // True only when the range starts strictly before the captured day. With today on the
        // 10th, a start on the 9th gives true and a start on the 10th gives false.
        val isPast = startDate.isBefore(interactor.today)
        // The formatter takes the injected resources directly, not the Context-backed ones.
        val title = CalendarSummaryFormatter.buildSummary(data.summary, interactor.resources, isPast)
        return PlannerPages(customDatesPage = interactor.buildPage(data, title))
    }

    private fun mapPastError(error: Throwable): PlannerPages =
        PlannerPages(customDatesPage = PlannerPage.Error(error))

    private fun mapUpcomingSuccess(interactor: PlannerInteractorImpl, data: CalendarData): PlannerPages {
        val title = CalendarSummaryFormatter.buildTotalLabel(data.summary, interactor.resources)
        return PlannerPages(sevenDaysPage = interactor.buildPage(data, title))
    }

    private fun mapUpcomingError(error: Throwable): PlannerPages =
        PlannerPages(sevenDaysPage = PlannerPage.Error(error))

    private fun mapTodaySuccess(interactor: PlannerInteractorImpl, data: CalendarData): PlannerPages {
        val title = CalendarSummaryFormatter.buildSummary(data.summary, interactor.resources, true)
        return PlannerPages(todayPage = interactor.buildPage(data, title))
    }

    private fun mapTodayError(error: Throwable): PlannerPages =
        PlannerPages(todayPage = PlannerPage.Error(error))

    /**
     * The caption comes from the summary's own start and end, not from the dates that were
     * requested.
     */
    private fun buildPage(data: CalendarData, title: String): PlannerPage.Content {
        val startDate = data.summary.start
        val endDate = data.summary.end
        // A summary covering the 5th to the 5th shows one full date. The 5th to the 9th shows a
        // short start date, a dash and a full end date.
        val dateText = if (startDate == endDate) formatDate(startDate) else formatDateRange(startDate, endDate)
        val items = buildItems(data.events)
        return PlannerPage.Content(dateText, title, items)
    }

    /**
     * Keeps items whose type reports isNotableDate. These become the bank holiday section.
     */
    private fun filterBankHolidays(items: List<PlannerItem>) =
        items.filter {
            it.type.isNotableDate()
        }

    private fun filterLatenesses(items: List<PlannerItem>) =
        items.filter { it.type is AbsenceType.Lateness }

    private fun filterFurloughs(items: List<PlannerItem>) =
        items.filter { it.type is AbsenceType.Furlough }

    /**
     * Removes everything the lateness, notable-date, mandatory-leave and furlough filters would
     * take, so the remaining types end up under the generic absence header.
     */
    private fun filterOtherAbsences(items: List<PlannerItem>) = items
        .filterNot { it.type is AbsenceType.Lateness || it.type.isNotableDate() || it.type is AbsenceType.MandatoryLeave || it.type is AbsenceType.Furlough }

    private fun filterMandatoryLeaves(items: List<PlannerItem>) =
        items.filter { it.type is AbsenceType.MandatoryLeave }

    /**
     * Unrecognized items, produced from Undefined events, are dropped before any grouping, so they
     * never reach the page.
     */
    private fun buildItems(events: List<CalendarEvent>): List<PlannerItem> {
        val calendarItems = buildCalendarItems(events)
        val filteredItems = calendarItems.filterNot { it.type is AbsenceType.Unrecognized }

        val otherAbsences = filterOtherAbsences(filteredItems)
        val mandatoryLeaves = filterMandatoryLeaves(filteredItems)
        val furloughs = filterFurloughs(filteredItems)

        // Each copy gets its header at index 0 only when the group has items, so empty groups add
        // neither a header nor rows.
        val mandatoryLeavesWithHeader = mandatoryLeaves.toMutableList().apply {
            if (isNotEmpty()) {
                add(
                    0,
                    createHeaderItem(
                        R.string.mandatory_leave_lower,
                        AbsenceType.MandatoryLeave(),
                    )
                )
            }
        }
        val furloughsWithHeader = furloughs.toMutableList().apply {
            if (isNotEmpty()) {
                add(
                    0,
                    createHeaderItem(
                        R.string.furlough,
                        AbsenceType.Furlough(),
                    )
                )
            }
        }
        val otherAbsencesWithHeader = otherAbsences.toMutableList().apply {
            if (isNotEmpty()) {
                add(
                    0,
                    createHeaderItem(
                        R.string.Absent,
                        AbsenceType.OtherAbsence(),
                    )
                )
            }
        }
        val latenesses = filterLatenesses(filteredItems)
        val latenessesWithHeader = latenesses.toMutableList().apply {
            if (isNotEmpty()) {
                add(
                    0,
                    createHeaderItem(
                        R.string.Late,
                        AbsenceType.Lateness(),
                    )
                )
            }
        }

        val bankHolidays = filterBankHolidays(filteredItems)
        val bankHolidaysWithHeader = bankHolidays.toMutableList().apply {
            if (isNotEmpty()) {
                add(
                    0,
                    createHeaderItem(
                        R.string.Bank_Holidays,
                        AbsenceType.PublicHoliday(),
                    )
                )
            }
        }

        // The section order is fixed regardless of event order: other absences, furloughs,
        // latenesses, bank holidays, then mandatory leaves.
        return otherAbsencesWithHeader +
                furloughsWithHeader +
                latenessesWithHeader +
                bankHolidaysWithHeader +
                mandatoryLeavesWithHeader
    }

    /**
     * Header rows carry only the flag, the section's type and the resolved label. All other fields
     * keep the PlannerItem defaults.
     */
    private fun createHeaderItem(
        @StringRes stringRes: Int,
        absenceType: AbsenceType
    ): PlannerItem =
        PlannerItem(
            isSectionHeader = true,
            type = absenceType,
            sectionHeaderLabel = resolveResources().getString(stringRes)
        )

    /**
     * Raw mandatory leaves are replaced by their merged versions, which are appended after all
     * other events before mapping. Event kinds not listed in the when fall back to a default
     * PlannerItem.
     */
    @Suppress("LongMethod")
    private fun buildCalendarItems(events: List<CalendarEvent>): List<PlannerItem> {
        val mergedMandatoryLeaves = mergeMandatoryLeaves(events)
        return events.filterNot { it is CalendarEvent.MandatoryLeave }
            .plus(mergedMandatoryLeaves)
            .map { event ->
                when (event) {
                    is CalendarEvent.Furlough -> toFurloughItem(event)
                    is CalendarEvent.Lateness -> toLatenessItem(event)
                    is CalendarEvent.MandatoryLeave -> toMandatoryLeaveItem(event)
                    is CalendarEvent.PlannedAbsence -> toPlannedAbsenceItem(event)
                    is CalendarEvent.Protected -> toProtectedItem(event)
                    is CalendarEvent.PublicEvent -> toPublicEventItem(event)
                    is CalendarEvent.Sickness -> toSicknessItem(event)
                    is CalendarEvent.Toil -> toToilItem(event)
                    is CalendarEvent.Undefined -> toUndefinedItem(event)
                    else -> PlannerItem()
                }
            }
    }

    /**
     * The date branches are checked in order. Ongoing wins first, then same day, then a year
     * change, then the same-year range. For example, Dec 30 to Jan 2 takes the cross-year branch,
     * which shows both ends with full years. Furlough items are always clickable.
     */
    private fun toFurloughItem(event: CalendarEvent.Furlough): PlannerItem {
        return PlannerItem(
            profileImageUrl = event.employee.profileImageUrl.orEmpty(),
            username = event.employee.username,
            dateText = when {
                event.isOngoing -> formatOngoing(event.start, resources)
                event.start.localDate == event.end.localDate -> formatSinglePoint(
                    event.start,
                    resources
                )

                event.start.localDate.year != event.end.localDate.year -> formatCrossYearRange(
                    event.start,
                    event.end,
                    resources
                )

                else -> formatSameYearRange(event.start, event.end, resources)
            },
            description = formatTypeName(event.type, false),
            absenceId = event.absenceId,
            type = event.type,
            canClick = true,
            userId = event.employee.id,
            selfHref = event.selfHref
        )
    }

    /**
     * The description depends on which parts of the amount are positive. For 1 hour 30 minutes it
     * joins both plural strings and the late label. For 2 hours 0 minutes it gives hours and the
     * label. For zero hours and zero minutes it is empty. The type carries the event's selfHref.
     */
    private fun toLatenessItem(event: CalendarEvent.Lateness): PlannerItem {
        return PlannerItem(
            profileImageUrl = event.employee.profileImageUrl.orEmpty(),
            username = event.employee.username,
            dateText = formatDate(event.date),
            description = when {
                event.amount.hours > 0 && event.amount.minutes > 0 ->
                    "${formatPlural(R.plurals.short_hours, event.amount.hours)} ${
                        formatPlural(
                            R.plurals.short_minutes,
                            event.amount.minutes
                        )
                    } ${resolveResources().getString(R.string.Late)}"

                event.amount.hours > 0 ->
                    "${formatPlural(R.plurals.short_hours, event.amount.hours)} ${
                        resolveResources().getString(R.string.Late)
                    }"

                event.amount.minutes > 0 ->
                    "${formatPlural(R.plurals.short_minutes, event.amount.minutes)} ${
                        resolveResources().getString(R.string.Late)
                    }"

                else -> ""
            },
            absenceId = event.latenessId,
            type = AbsenceType.Lateness(href = event.selfHref),
            canClick = event.canViewAbsenceDetails,
            userId = event.employee.id
        )
    }

    /**
     * A merged leave has no single employee, so no avatar or name is set. totalGroupedEmployees
     * counts the employees gathered by mergeMandatoryLeaves.
     */
    private fun toMandatoryLeaveItem(event: CalendarEvent.MandatoryLeave): PlannerItem {
        return PlannerItem(
            dateText = when {
                event.start.localDate == event.end.localDate -> formatSinglePoint(
                    event.start,
                    resources
                )

                event.start.localDate.year != event.end.localDate.year -> formatCrossYearRange(
                    event.start,
                    event.end,
                    resources
                )

                else -> formatSameYearRange(event.start, event.end, resources)
            },
            description = event.description,
            absenceId = event.absenceId,
            type = event.type,
            canClick = event.canViewAbsenceDetails,
            totalGroupedEmployees = event.employees.size,
            calendarEvent = event
        )
    }

    /**
     * A pending status appends the pending-approval text to the description and sets isPending.
     */
    private fun toPlannedAbsenceItem(event: CalendarEvent.PlannedAbsence): PlannerItem {
        val isPending = event.status == AbsenceStatus.PENDING
        return PlannerItem(
            profileImageUrl = event.employee.profileImageUrl.orEmpty(),
            username = event.employee.username,
            dateText = when {
                event.isOngoing -> formatOngoing(event.start, resources)
                event.start.localDate == event.end.localDate -> formatSinglePoint(
                    event.start,
                    resources
                )

                event.start.localDate.year != event.end.localDate.year -> formatCrossYearRange(
                    event.start,
                    event.end,
                    resources
                )

                else -> formatSameYearRange(event.start, event.end, resources)
            },
            description = formatTypeName(event.type, isPending),
            absenceId = event.absenceId,
            type = event.type,
            canClick = event.canViewAbsenceDetails,
            isPending = isPending,
            userId = event.employee.id,
            selfHref = event.selfHref,
        )
    }

    /**
     * A year change uses formatPartialRange here, which shows the start as a single point and the
     * end in full. Description, absenceId and canClick keep their defaults.
     */
    private fun toProtectedItem(event: CalendarEvent.Protected): PlannerItem {
        val isPending = event.status == AbsenceStatus.PENDING
        return PlannerItem(
            profileImageUrl = event.employee.profileImageUrl.orEmpty(),
            username = event.employee.username,
            dateText = when {
                event.start.localDate == event.end.localDate -> formatSinglePoint(
                    event.start,
                    resources
                )

                event.start.localDate.year != event.end.localDate.year -> formatPartialRange(
                    event.start,
                    event.end,
                    resources
                )

                else -> formatSameYearRange(event.start, event.end, resources)
            },
            isPending = isPending,
            userId = event.employee.id,
            type = AbsenceType.Protected,
        )
    }

    /**
     * The event name goes in the username field. Only the key "notable-date" maps to
     * ReligiousDate. Every other key maps to PublicHoliday.
     */
    private fun toPublicEventItem(event: CalendarEvent.PublicEvent): PlannerItem {
        return PlannerItem(
            dateText = formatDate(event.date),
            description = formatPublicEventDescription(event),
            username = event.name,
            type = when {
                event.key == "notable-date" -> AbsenceType.ReligiousDate()
                else -> AbsenceType.PublicHoliday()
            },
            canClick = true,
            calendarEvent = event,
        )
    }

    /**
     * The end may be null. An ongoing sickness shows its start with the ongoing text. With an end,
     * there is no same-day branch, so a set end always renders as a range. With no end, only the
     * start point is shown.
     */
    private fun toSicknessItem(event: CalendarEvent.Sickness): PlannerItem =
        PlannerItem(
            profileImageUrl = event.employee.profileImageUrl.orEmpty(),
            username = event.employee.username,
            dateText = when {
                event.isOngoing -> formatOngoing(event.start, resources)
                event.end != null && event.start.localDate.year != event.end!!.localDate.year -> formatCrossYearRange(
                    event.start,
                    event.end!!,
                    resources
                )

                event.end != null -> formatSameYearRange(event.start, event.end!!, resources)
                else -> formatStartPoint(event.start, resources)
            },
            description = event.localName,
            absenceId = event.sicknessId,
            absenceGuid = event.sicknessGuid,
            type = AbsenceType.Sickness(href = event.selfHref),
            canClick = event.canViewAbsenceDetails,
            userId = event.employee.id
        )

    /**
     * The description uses formatTypeLabel, so it always comes from the type's string resource and
     * ignores localName.
     */
    private fun toToilItem(event: CalendarEvent.Toil): PlannerItem {
        val isPending = event.status == AbsenceStatus.PENDING

        return PlannerItem(
            profileImageUrl = event.employee.profileImageUrl.orEmpty(),
            username = event.employee.username,
            dateText = when {
                event.start.localDate == event.end.localDate -> formatSinglePoint(
                    event.start,
                    resources
                )

                event.start.localDate.year != event.end.localDate.year -> formatCrossYearRange(
                    event.start,
                    event.end,
                    resources
                )

                else -> formatSameYearRange(event.start, event.end, resources)
            },
            description = formatTypeLabel(event.type, isPending),
            absenceId = event.absenceId,
            type = event.type,
            canClick = event.canViewAbsenceDetails && isToilEnabled(),
            isPending = isPending,
            userId = event.employee.id,
            calendarEvent = event
        )
    }

    /**
     * These items exist only to be removed by the Unrecognized filter in buildItems.
     */
    private fun toUndefinedItem(event: CalendarEvent.Undefined): PlannerItem =
        PlannerItem(
            type = AbsenceType.Unrecognized,
            absenceId = event.id
        )

    // Groups mandatory leaves sharing description and dates into one event that lists every employee.
    private fun mergeMandatoryLeaves(events: List<CalendarEvent>): List<CalendarEvent> {
        val mandatoryLeaves = events.filterIsInstance<CalendarEvent.MandatoryLeave>()
        // Uniqueness compares the whole start and end points plus the description. The matching
        // loop below compares only the localDate of each point. Each distinct copy starts with an
        // empty mutable employee list so the loop can fill it.
        val merged = mandatoryLeaves.distinctBy { it.description to it.start to it.end }
            .map { it.copy(employees = mutableListOf()) }.toMutableList()
        mandatoryLeaves.forEach { leave ->
            merged.map {
                if (leave.description == it.description && leave.start.localDate == it.start.localDate && leave.end.localDate == it.end.localDate) {
                    (it.employees as MutableList).add(leave.employees.first())
                    // The flag can only be raised, never cleared. The merged event's flag ends up
                    // as the first leave's value, ORed with every grouped employee's flag.
                    if (leave.employees.first().canViewAbsenceDetails) {
                        it.canViewAbsenceDetails = true
                    }
                }
            }
        }
        return merged
    }

    /**
     * The formatted start point is passed as the argument to the dash_ongoing string.
     */
    private fun formatOngoing(point: AbsencePoint, resources: Resources): String =
        resolveResources().getString(R.string.dash_ongoing, formatSinglePoint(point, resources))

    /**
     * Unlike formatCrossYearRange, the start is formatted with formatSinglePoint.
     */
    private fun formatPartialRange(start: AbsencePoint, end: AbsencePoint, resources: Resources): String =
        "${formatSinglePoint(start, resources)} - ${formatFullPoint(end, resources)}"

    private fun formatDateRange(startDate: LocalDate, endDate: LocalDate): String =
        "${formatShortDate(startDate)} - ${formatDate(endDate)}"

    private fun formatCrossYearRange(start: AbsencePoint, end: AbsencePoint, resources: Resources): String =
        "${formatFullPoint(start, resources)} - ${formatFullPoint(end, resources)}"

    /**
     * The start uses the short date form and the end uses the full-year form, with half-day
     * suffixes on either end.
     */
    private fun formatSameYearRange(start: AbsencePoint, end: AbsencePoint, resources: Resources): String =
        "${formatShortPoint(start, resources)} - ${formatFullPoint(end, resources)}"

    private fun formatDate(date: LocalDate): String = with(LocalDateFormats) { date.formatDateFullYear() }

    private fun formatShortDate(date: LocalDate): String = with(LocalDateFormats) { date.formatDateShortYear() }

    /**
     * Produces the same output as formatDate, since both call formatDateFullYear.
     */
    private fun formatSingleDate(date: LocalDate): String = with(LocalDateFormats) { date.formatDateFullYear() }

    /**
     * A FIRST_HALF or SECOND_HALF point gets the matching half-day label in parentheses after the
     * date. Any other option gives the plain date.
     */
    private fun formatFullPoint(point: AbsencePoint, resources: Resources): String =
        when (point.dayOption) {
            DayOption.FIRST_HALF -> "${formatDate(point.localDate)} (${resources.getString(R.string.first_half)})"
            DayOption.SECOND_HALF -> "${formatDate(point.localDate)} (${resources.getString(R.string.second_half)})"
            else -> formatDate(point.localDate)
        }

    private fun formatShortPoint(point: AbsencePoint, resources: Resources): String =
        when (point.dayOption) {
            DayOption.FIRST_HALF -> "${formatShortDate(point.localDate)} (${resources.getString(R.string.first_half)})"
            DayOption.SECOND_HALF -> "${formatShortDate(point.localDate)} (${resources.getString(R.string.second_half)})"
            else -> formatShortDate(point.localDate)
        }

    /**
     * Same result as formatFullPoint.
     */
    private fun formatStartPoint(point: AbsencePoint, resources: Resources): String =
        when (point.dayOption) {
            DayOption.FIRST_HALF -> "${formatDate(point.localDate)} (${resources.getString(R.string.first_half)})"
            DayOption.SECOND_HALF -> "${formatDate(point.localDate)} (${resources.getString(R.string.second_half)})"
            else -> formatDate(point.localDate)
        }

    private fun formatSinglePoint(point: AbsencePoint, resources: Resources): String =
        when (point.dayOption) {
            DayOption.FIRST_HALF -> "${formatSingleDate(point.localDate)} (${resources.getString(R.string.first_half)})"
            DayOption.SECOND_HALF -> "${formatSingleDate(point.localDate)} (${resources.getString(R.string.second_half)})"
            else -> formatSingleDate(point.localDate)
        }

    /**
     * The quantity serves both to pick the plural form and as the format argument. For example,
     * quantity 3 selects the plural for 3 and fills 3 into the string.
     */
    private fun formatPlural(@PluralsRes pluralsRes: Int, quantity: Int): String =
        resolveResources().getQuantityString(pluralsRes, quantity, quantity)

    /**
     * A pending type produces the type's description, a space, then the pending-approval text in
     * parentheses.
     */
    private fun formatTypeLabel(type: AbsenceType, isPending: Boolean): String {
        val typeDesc = resolveResources().getString(type.descriptionId)
        return if (isPending) {
            "$typeDesc ${"(${resolveResources().getString(R.string.Pending_approval)})"}"
        } else typeDesc
    }

    /**
     * Prefers the type's localName and falls back to its descriptionId string only when localName
     * is empty. Pending handling is the same as in formatTypeLabel.
     */
    private fun formatTypeName(type: AbsenceType, isPending: Boolean): String {
        val typeName = type.localName.takeIf { it.isNotEmpty() }
            ?: resolveResources().getString(type.descriptionId)
        return if (isPending) {
            "$typeName ${"(${resolveResources().getString(R.string.Pending_approval)})"}"
        } else typeName
    }

    /**
     * Countries are joined with ", ". A country with no jurisdictions shows its name only. One
     * with three shows the name, a colon, the number 3 and the plural region word. The count is
     * inserted by hand because getQuantityString gets no format arguments here.
     */
    private fun formatPublicEventDescription(event: CalendarEvent.PublicEvent): String {
        return event.countries.joinToString(", ") {
            val regionCount = it.jurisdictions.size
            when (regionCount) {
                0 -> it.name
                else -> "${it.name}: $regionCount ${
                    resolveResources().getQuantityString(
                        R.plurals.region,
                        regionCount
                    )
                }"
            }
        }
    }
}
