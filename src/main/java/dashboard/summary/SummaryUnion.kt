/*
 * Holds one dashboard summary out of several possible kinds as nullable fields and routes it to a
 * matching callback. Companion factories build instances with exactly one field set. dispatch then
 * checks the fields in a fixed priority order and calls only the consumer for the first non-null
 * one. The caller therefore supplies one handler per kind and receives at most one call.
 */
package dashboard.summary

import features.absence.common.domain.models.EmployeesOffToday
import io.reactivex.rxjava3.functions.Consumer

/**
 * Nothing stops several fields being set at once through the constructor or copy. In that case
 * only the highest-priority field in dispatch is delivered.
 */
data class SummaryUnion(
    val simpleCountSummary: SimpleCountSummary? = null,
    val pendingRequestsSummary: SimpleCountSummary? = null,
    val holidaySummary: HolidaySummary? = null,
    val casualWorkerNextAbsenceSummary: PlannedAbsenceSummary? = null,
    val eapSummary: EapSummary? = null,
    val employeesOffToday: EmployeesOffToday? = null,
    val myShiftsSummary: MyShiftsSummary? = null,
    val companyRotasSummary: CompanyRotasSummary? = null,
    val updateAvailableSummary: UpdateAvailableSummary? = null,
    val overtimeCardSummary: DurationSummary? = null,
    val errorSummary: ErrorSummary? = null,
    val myRotasSummary: MyRotasSummary? = null,
    val giveDashboardFeedbackSummary: FlagState? = null,
    val brightExchangeSummary: BrightExchangeSummary? = null
) {
    /**
     * Precedence follows the when order, not this parameter order. For example, a union with both
     * holidaySummary and errorSummary set calls only onHolidaySummary, since errorSummary is
     * examined only in the final branch.
     */
    fun dispatch(
        onSimpleCountSummary: Consumer<SimpleCountSummary>,
        onPendingRequestsSummary: Consumer<SimpleCountSummary>,
        onHolidaySummary: Consumer<HolidaySummary>,
        onCasualWorkerNextAbsenceSummary: Consumer<PlannedAbsenceSummary>,
        onEapSummary: Consumer<EapSummary>,
        onEmployeesOffToday: Consumer<EmployeesOffToday>,
        onMyShiftsSummary: Consumer<MyShiftsSummary>,
        onCompanyRotasSummary: Consumer<CompanyRotasSummary>,
        onUpdateAvailableSummary: Consumer<UpdateAvailableSummary>,
        onOvertimeCardSummary: Consumer<DurationSummary>,
        onMyRotasSummary: Consumer<MyRotasSummary>,
        onGiveDashboardFeedbackSummary: Consumer<FlagState>,
        onErrorSummary: Consumer<ErrorSummary>,
        onBrightExchangeSummary: Consumer<BrightExchangeSummary>
    ) {
        // Consumer.accept declares Throwable, so any Exception a handler throws, checked or not,
        // reaches the caller wrapped in a RuntimeException. Throwables that are not Exceptions
        // pass through unchanged.
        try {
            when {
                simpleCountSummary != null -> onSimpleCountSummary.accept(simpleCountSummary)
                // pendingRequestsSummary shares the SimpleCountSummary type with
                // simpleCountSummary, so which field holds the value decides which handler runs.
                pendingRequestsSummary != null -> onPendingRequestsSummary.accept(
                    pendingRequestsSummary
                )

                holidaySummary != null -> onHolidaySummary.accept(holidaySummary)
                casualWorkerNextAbsenceSummary != null -> onCasualWorkerNextAbsenceSummary.accept(
                    casualWorkerNextAbsenceSummary
                )

                eapSummary != null -> onEapSummary.accept(eapSummary)
                employeesOffToday != null -> onEmployeesOffToday.accept(employeesOffToday)
                // companyRotasSummary is checked before myShiftsSummary, the reverse of their
                // field and parameter order, so it wins when both are set.
                companyRotasSummary != null -> onCompanyRotasSummary.accept(companyRotasSummary)
                myShiftsSummary != null -> onMyShiftsSummary.accept(myShiftsSummary)
                updateAvailableSummary != null -> onUpdateAvailableSummary.accept(updateAvailableSummary)
                overtimeCardSummary != null -> onOvertimeCardSummary.accept(overtimeCardSummary)
                myRotasSummary != null -> onMyRotasSummary.accept(myRotasSummary)
                giveDashboardFeedbackSummary != null -> onGiveDashboardFeedbackSummary.accept(
                    giveDashboardFeedbackSummary
                )

                // The else branch also catches a union with every field null. No consumer is called
                // then, as Rx consumers take no null.
                brightExchangeSummary != null -> onBrightExchangeSummary.accept(brightExchangeSummary)
                else -> errorSummary?.let(onErrorSummary::accept)
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Each factory here sets one field and leaves the rest null, which keeps dispatch unambiguous.
     */
    companion object {
        fun withSimpleCountSummary(summary: SimpleCountSummary) =
            SummaryUnion(simpleCountSummary = summary)

        fun withEapSummary(summary: EapSummary) = SummaryUnion(eapSummary = summary)

        fun withEmployeesOffToday(today: EmployeesOffToday) = SummaryUnion(employeesOffToday = today)

        fun withMyRotasSummary(summary: MyRotasSummary) = SummaryUnion(myRotasSummary = summary)

        fun withMyShiftsSummary(summary: MyShiftsSummary) = SummaryUnion(myShiftsSummary = summary)

        fun withCompanyRotasSummary(summary: CompanyRotasSummary) =
            SummaryUnion(companyRotasSummary = summary)

        fun withOvertimeCardSummary(summary: DurationSummary) =
            SummaryUnion(overtimeCardSummary = summary)

        fun withHolidaySummary(summary: HolidaySummary) = SummaryUnion(holidaySummary = summary)

        fun withErrorSummary(summary: ErrorSummary) = SummaryUnion(errorSummary = summary)

        /**
         * Takes the admin flag and builds the summary itself rather than receiving a built one.
         */
        fun withBrightExchangeSummary(isAdmin: Boolean) =
            SummaryUnion(brightExchangeSummary = BrightExchangeSummary(isAdmin))

        fun withCasualWorkerNextAbsenceSummary(summary: PlannedAbsenceSummary) =
            SummaryUnion(casualWorkerNextAbsenceSummary = summary)

        /**
         * Always marks an update as available; the flag is fixed to true.
         */
        fun withUpdateAvailableSummary() =
            SummaryUnion(updateAvailableSummary = UpdateAvailableSummary.create(true))

        fun withPendingRequestsSummary(summary: SimpleCountSummary) =
            SummaryUnion(pendingRequestsSummary = summary)
    }
}
