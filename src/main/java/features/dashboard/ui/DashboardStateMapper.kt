/*
 * Builds the legacy dashboard model from a DashboardVmo by assembling two card lists, one for the
 * management section and one for the user's own section, and copying the other fields across
 * unchanged. Each list wraps only the summaries that are present into SummaryUnion cards and adds
 * one card per error summary. It then sorts the list by each card's position in DEFAULT_ORDER or
 * FULL_ORDER, using typeOf from SummaryOrdering.kt.
 */
package features.dashboard.ui

import app.locale.LocaleManager
import dashboard.summary.SummaryUnion
import features.dashboard2.DashboardVmo
import features.profile.utils.ProfileHelper

/**
 * Maps a [DashboardVmo] to a [LegacyDashboardVmo] and decides which cards are shown in the
 * management and in the personal section.
 */
fun toDashboardState(vmo: DashboardVmo) = buildDashboardState(vmo)

private fun buildDashboardState(vmo: DashboardVmo): LegacyDashboardVmo {
    val summaries = vmo.managementSummaries
    // With no management summaries the list is empty, even when an update is available; otherwise
    // the update card is added whenever isUpToDate is false. sortedBy is stable, so error cards
    // keep their incoming order among themselves, and a card whose type is missing from
    // DEFAULT_ORDER gets index -1 and sorts first.
    val managementSummaries = (summaries?.let { stats ->
        listOfNotNull(
                if (vmo.isUpToDate) null else SummaryUnion.withUpdateAvailableSummary(),
                stats.employeesOffToday?.let { SummaryUnion.withEmployeesOffToday(it) },
                stats.companyRotasSummary?.let { SummaryUnion.withCompanyRotasSummary(it) },
                stats.pendingRequests?.let { SummaryUnion.withPendingRequestsSummary(it) }
        ) + stats.errorSummaries.map { SummaryUnion.withErrorSummary(it) }
    } ?: emptyList()).sortedBy { DEFAULT_ORDER.indexOf(typeOf(it)) }

    val me = vmo.summariesForMe
    // Sorted by FULL_ORDER, where ERROR comes before UPDATE_AVAILABLE, the reverse of the
    // management order; the exchange card carries whether ProfileHelper reports the profile as an
    // admin.
    val forMeSummaries = (listOfNotNull(
            // The update warning is left out for users with subordinates.
            if (!vmo.isUpToDate && !vmo.profile.hasSubordinates) SummaryUnion.withUpdateAvailableSummary() else null,
            me.casualWorkerNextAbsenceSummary?.let { SummaryUnion.withCasualWorkerNextAbsenceSummary(it) },
            me.eapSummary?.let { SummaryUnion.withEapSummary(it) },
            me.holidaySummary?.let { SummaryUnion.withHolidaySummary(it) },
            me.myRotasSummary?.let { SummaryUnion.withMyRotasSummary(it) },
            me.myShiftsSummary?.let { SummaryUnion.withMyShiftsSummary(it) },
            me.notifications?.let { SummaryUnion.withSimpleCountSummary(it) },
            me.overtimeSummary?.let { SummaryUnion.withOvertimeCardSummary(it) },
            // The exchange card is only offered in Ireland and the UK.
            if (LocaleManager.isIreland() || LocaleManager.isUk())
                SummaryUnion.withBrightExchangeSummary(ProfileHelper.isAdmin(vmo.profile))
            else null
    ) + me.errorSummaries.map { SummaryUnion.withErrorSummary(it) }).sortedBy { FULL_ORDER.indexOf(typeOf(it)) }

    // Arguments are positional, so any change must follow LegacyDashboardVmo's parameter order.
    return LegacyDashboardVmo(
        vmo.username,
        vmo.profile,
        vmo.profileImageUrl,
        vmo.hasSubordinates,
        managementSummaries,
        forMeSummaries,
        vmo.isEapAvailable,
        vmo.notificationsCount,
        vmo.shouldShowWhatsNew,
        vmo.isUpToDate,
        vmo.isOvertimeEnabled,
        vmo.isToilEnabled)
}
