/*
 * Supplies the sort keys for dashboard cards: typeOf reduces a SummaryUnion to a SummaryType, and
 * that type's index in DEFAULT_ORDER or FULL_ORDER decides where the card goes. typeOf tests
 * fields in a fixed order and the first non-null one wins, so a union with several fields set is
 * classified by the earliest branch. A union matching none of them is treated as ERROR.
 */
package features.dashboard.ui

import features.summarycards.domain.models.SummaryType
import dashboard.summary.SummaryUnion

// Management cards are ordered by DEFAULT_ORDER, personal cards by FULL_ORDER.

/**
 * The order of the management cards.
 */
val DEFAULT_ORDER = listOf(SummaryType.UPDATE_AVAILABLE,
                           SummaryType.ERROR,
                           SummaryType.GIVE_FEEDBACK_INITIAL,
                           SummaryType.EMPLOYEES_OFF_TODAY,
                           SummaryType.PENDING_REQUESTS,
                           SummaryType.COMPANY_ROTAS,
                           SummaryType.GIVE_FEEDBACK_DISMISSED)

/**
 * The order of the personal cards.
 */
val FULL_ORDER = listOf(
        SummaryType.ERROR,
        SummaryType.UPDATE_AVAILABLE,
        SummaryType.GIVE_FEEDBACK_INITIAL,
        SummaryType.MY_SHIFTS,
        SummaryType.CASUAL_WORKER_NEXT_ABSENCE,
        SummaryType.MY_HOLIDAYS,
        SummaryType.MY_ROTAS,
        SummaryType.OVERTIME_SUMMARY,
        SummaryType.MY_NOTIFICATIONS,
        SummaryType.EAP,
        SummaryType.GIVE_FEEDBACK_DISMISSED,
        SummaryType.BRIGHT_EXCHANGE)

/**
 * The [SummaryType] of the card held by [union].
 */
fun typeOf(union: SummaryUnion): SummaryType =
        when {
            // Count and pending-request cards take their type from the card itself; for example, a
            // count card carrying MY_NOTIFICATIONS sorts at index 8 of FULL_ORDER.
            union.simpleCountSummary != null -> union.simpleCountSummary!!.type
            union.pendingRequestsSummary != null -> union.pendingRequestsSummary!!.type
            union.updateAvailableSummary != null -> SummaryType.UPDATE_AVAILABLE
            union.casualWorkerNextAbsenceSummary != null -> SummaryType.CASUAL_WORKER_NEXT_ABSENCE
            union.holidaySummary != null -> SummaryType.MY_HOLIDAYS
            union.myRotasSummary != null -> SummaryType.MY_ROTAS
            union.myShiftsSummary != null -> SummaryType.MY_SHIFTS
            union.overtimeCardSummary != null -> SummaryType.OVERTIME_SUMMARY
            union.eapSummary != null -> SummaryType.EAP
            union.employeesOffToday != null -> SummaryType.EMPLOYEES_OFF_TODAY
            union.companyRotasSummary != null -> SummaryType.COMPANY_ROTAS
            union.brightExchangeSummary != null -> SummaryType.BRIGHT_EXCHANGE
            // An enabled feedback card maps to GIVE_FEEDBACK_DISMISSED, index 6 of DEFAULT_ORDER
            // and 10 of FULL_ORDER; otherwise it maps to GIVE_FEEDBACK_INITIAL, index 2 in both.
            union.giveDashboardFeedbackSummary != null -> when {
                union.giveDashboardFeedbackSummary!!.isEnabled() -> SummaryType.GIVE_FEEDBACK_DISMISSED
                else -> SummaryType.GIVE_FEEDBACK_INITIAL
            }

            else -> SummaryType.ERROR
        }
