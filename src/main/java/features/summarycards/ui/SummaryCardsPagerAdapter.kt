/*
 * Pages summary cards in a ViewPager, one item per page. Each instantiateItem inflates a fresh
 * page layout full of ViewStubs and attaches it to the pager. The item's dispatch then calls one
 * bind helper, which inflates that helper's stub, casts it to the expected card view and binds the
 * summary with the adapter's listener. The page root is returned as the page key, compared by
 * identity in isViewFromObject and removed in destroyItem. Pages are never cached, so every
 * instantiation inflates and binds again.
 */
package features.summarycards.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import app.databinding.SummaryCardsPageBinding
import cyrevel.com.cyrevel.R
import dashboard.summary.BrightExchangeSummary
import dashboard.summary.CompanyRotasSummary
import dashboard.summary.DurationSummary
import dashboard.summary.EapSummary
import dashboard.summary.ErrorSummary
import dashboard.summary.FlagState
import dashboard.summary.HolidaySummary
import dashboard.summary.MyRotasSummary
import dashboard.summary.MyShiftsSummary
import dashboard.summary.PlannedAbsenceSummary
import dashboard.summary.SimpleCountSummary
import dashboard.summary.SummaryUnion
import dashboard.summary.UpdateAvailableSummary
import java.time.LocalDate
import features.absence.common.domain.models.EmployeesOffToday
import features.summarycards.ui.SummaryCardAction.OPEN_EAP

/**
 * items is fixed at construction, and getCount reports its size.
 */
class SummaryCardsPagerAdapter(
        private val items: List<SummaryUnion>,
        private val listener: SummaryCardActionListener
) : PagerAdapter() {

    override fun getCount() = items.size

    /**
     * Identity comparison works because instantiateItem returns the page root view itself as the
     * key.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(group: ViewGroup, i: Int): Any {
        // Inflated without a parent and then attached explicitly with addView before any card is
        // bound.
        val pageBinding = SummaryCardsPageBinding
            .inflate(LayoutInflater.from(group.context))
        group.addView(pageBinding.root)
        // Each lambda hands the page root, this adapter and the typed summary to its bind helper,
        // so each page inflates only the stub its summary needs.
        items[i].dispatch(
            onSimpleCountSummary = { bindSimpleCount(pageBinding.root, this, it) },
            onPendingRequestsSummary = { bindPendingRequests(pageBinding.root, this, it) },
            onHolidaySummary = { bindHoliday(pageBinding.root, this, it) },
            onCasualWorkerNextAbsenceSummary = { bindCasualWorkerNextAbsence(pageBinding.root, this, it) },
            onEapSummary = { bindEap(pageBinding.root, this, it) },
            onEmployeesOffToday = { bindAbsentToday(pageBinding.root, this, it) },
            onMyShiftsSummary = { bindMyShifts(pageBinding.root, this, it) },
            onCompanyRotasSummary = { bindCompanyRotas(pageBinding.root, this, it) },
            onUpdateAvailableSummary = { bindUpdate(pageBinding.root, this, it) },
            onOvertimeCardSummary = { bindToil(pageBinding.root, this, it) },
            onMyRotasSummary = { bindMyRotas(pageBinding.root, this, it) },
            onGiveDashboardFeedbackSummary = { bindFeedback(pageBinding.root, this, it) },
            onErrorSummary = { bindError(pageBinding.root, this, it) },
            onBrightExchangeSummary = { bindBrightExchange(pageBinding.root, this, it) },
        )
        // The root doubles as the key that destroyItem later receives.
        return pageBinding.root
    }

    override fun destroyItem(group: ViewGroup, i: Int, obj: Any) {
        // The cast holds because the key is always the view returned by instantiateItem.
        group.removeView(obj as View)
    }

    /**
     * oldRotaEnabled picks which stub to inflate, and only that one is inflated. A ViewStub can be
     * inflated only once, which is satisfied here because each call gets a freshly inflated page.
     * The cast throws ClassCastException if the stub's layout root is a different view type.
     */
    private fun bindCompanyRotas(layout: FrameLayout, adapter: SummaryCardsPagerAdapter, summary: CompanyRotasSummary) =
        if (summary.oldRotaEnabled) {
            (layout.findViewById<ViewStub>(R.id.dashboard_summary_card_company_rotas_stub)
                .inflate() as CompanyRotasCardView)
                .bind(summary, adapter.listener)
        } else {
            (layout.findViewById<ViewStub>(R.id.dashboard_summary_card_labs_company_rotas_stub)
                .inflate() as LabsCompanyRotasCardView)
                .bind(summary, adapter.listener)
        }

    /**
     * The update card is set up from the listener alone, so nothing from the summary reaches it.
     */
    private fun bindUpdate(layout: FrameLayout, adapter: SummaryCardsPagerAdapter, summary: UpdateAvailableSummary) {
        val view = layout.findViewById<ViewStub>(R.id.dashboard_summary_card_update_stub).inflate() as UpdateCardView
        view.setup(adapter.listener)
    }

    private fun bindToil(layout: FrameLayout, adapter: SummaryCardsPagerAdapter, summary: DurationSummary) {
        val view = layout.findViewById<ViewStub>(R.id.dashboard_summary_card_toil_stub).inflate() as ToilCardView
        view.bind(summary.first, summary.second, summary.count, adapter.listener)
    }

    private fun bindSimpleCount(layout: FrameLayout, adapter: SummaryCardsPagerAdapter, summary: SimpleCountSummary) {
        val view = layout.findViewById<ViewStub>(R.id.dashboard_summary_card_simple_count_stub).inflate() as SimpleCountIncludeView
        view.bind(summary, adapter.listener)
    }

    /**
     * Both this helper and bindSimpleCount take a SimpleCountSummary. Which one runs, and so which
     * stub is inflated, depends on which dispatch callback fires.
     */
    private fun bindPendingRequests(layout: FrameLayout, adapter: SummaryCardsPagerAdapter, summary: SimpleCountSummary) {
        val view = layout.findViewById<ViewStub>(R.id.dashboard_summary_card_pending_requests_stub).inflate() as SummaryPendingRequestCardView
        view.bind(summary, adapter.listener)
    }

    /**
     * Same old-versus-labs choice as the company rota card, using different stubs and card
     * classes.
     */
    private fun bindMyRotas(layout: FrameLayout, adapter: SummaryCardsPagerAdapter, summary: MyRotasSummary) = if (summary.oldRotaEnabled) {
        (layout.findViewById<ViewStub>(R.id.dashboard_summary_card_my_rotas_stub).inflate() as MyRotasCardView)
                .bind(summary, adapter.listener)
    } else {
        (layout.findViewById<ViewStub>(R.id.dashboard_summary_card_my_rotas_labs_stub).inflate() as LabsMyRotasCardView)
                .bind(summary, adapter.listener)
    }

    private fun bindFeedback(layout: FrameLayout, adapter: SummaryCardsPagerAdapter, summary: FlagState) {
        val view = layout.findViewById<ViewStub>(R.id.give_feedback_card_stub).inflate() as DashboardFeedbackCardView
        view.bind(summary, adapter.listener)
    }

    private fun bindError(layout: FrameLayout, adapter: SummaryCardsPagerAdapter, summary: ErrorSummary) {
        // Only the error type is passed on to the card.
        val type = summary.type
        (layout
            .findViewById<ViewStub>(R.id.dashboard_summary_card_error_stub)
            .inflate() as ErrorCardView)
            .bind(type, adapter.listener)
    }

    private fun bindBrightExchange(layout: FrameLayout, adapter: SummaryCardsPagerAdapter, summary: BrightExchangeSummary) {
        (layout
            .findViewById<ViewStub>(R.id.bright_exchange_card_stub)
            .inflate() as BrightExchangeCardView)
            .bind(summary, adapter.listener)
    }

    private fun bindHoliday(layout: FrameLayout, adapter: SummaryCardsPagerAdapter, summary: HolidaySummary) =
        (layout.findViewById<ViewStub>(R.id.dashboard_summary_card_holiday_stub)
            .inflate() as HolidayCardView)
            .bind(summary, adapter.listener)

    private fun bindCasualWorkerNextAbsence(layout: FrameLayout, adapter: SummaryCardsPagerAdapter, summary: PlannedAbsenceSummary) =
        (layout.findViewById<ViewStub>(R.id.dashboard_summary_card_casual_worker_next_absence)
            .inflate() as CasualWorkerNextAbsenceCard)
            .bind(summary, adapter.listener)

    /**
     * This card takes a callback instead of the listener, and invoking the callback sends
     * OPEN_EAP.
     */
    private fun bindEap(layout: FrameLayout, adapter: SummaryCardsPagerAdapter, summary: EapSummary) =
        (layout.findViewById<ViewStub>(R.id.dashboard_summary_card_eap_stub)
            .inflate() as EapCardView)
            .bind(summary) {
                adapter.listener.onAction(OPEN_EAP)
            }

    /**
     * The date is read when the page is bound, in the system default time zone. A page built
     * before midnight keeps that earlier date until the pager instantiates it again.
     */
    private fun bindAbsentToday(layout: FrameLayout, adapter: SummaryCardsPagerAdapter, today: EmployeesOffToday) =
            (layout.findViewById<ViewStub>(R.id.dashboard_summary_card_absent_today_stub)
                .inflate() as AbsentTodayCardView)
                .bind(today, LocalDate.now(), adapter.listener)

    private fun bindMyShifts(layout: FrameLayout, adapter: SummaryCardsPagerAdapter, summary: MyShiftsSummary) =
            (layout.findViewById<ViewStub>(R.id.dashboard_summary_card_user_shifts_stub)
                .inflate() as MyShiftsCardView)
                .bind(summary, adapter.listener)
}
