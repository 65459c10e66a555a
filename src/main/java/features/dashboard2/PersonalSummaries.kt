/*
 * Holds the personal dashboard summaries: one optional card per kind plus a list of error cards.
 */
package features.dashboard2

import dashboard.summary.DurationSummary
import dashboard.summary.EapSummary
import dashboard.summary.ErrorSummary
import dashboard.summary.HolidaySummary
import dashboard.summary.MyRotasSummary
import dashboard.summary.MyShiftsSummary
import dashboard.summary.PlannedAbsenceSummary
import dashboard.summary.SimpleCountSummary

/**
 * DashboardVmoLoader fills each single slot with the first matching card and keeps every error
 * summary; a null slot means no card of that kind arrived.
 */
data class PersonalSummaries(
    val errorSummaries: List<ErrorSummary> = emptyList(),
    val myShiftsSummary: MyShiftsSummary? = null,
    val casualWorkerNextAbsenceSummary: PlannedAbsenceSummary? = null,
    val holidaySummary: HolidaySummary? = null,
    val myRotasSummary: MyRotasSummary? = null,
    val overtimeSummary: DurationSummary? = null,
    val notifications: SimpleCountSummary? = null,
    val eapSummary: EapSummary? = null
)
