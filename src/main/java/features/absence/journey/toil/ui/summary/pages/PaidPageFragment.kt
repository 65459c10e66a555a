/*
 * Shows the paid-overtime page of the overtime summary inside a parent fragment. Totals and paid
 * items come from the parent-scoped OvertimeSummaryViewModel through LiveData, pull-to-refresh
 * calls its refresh, and its loading flag drives the spinner. Tapping a paid item logs its request
 * and pay status, then opens the request form for the item's url. The binding exists only between
 * onCreateView and onDestroyView, and the adapter is set in onViewCreated, so binding and
 * listAdapter are usable only after onViewCreated and before onDestroyView.
 */
package features.absence.journey.toil.ui.summary.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsParameter
import common.analytics.AnalyticsTracker
import common.ui.BaseFragment
import app.databinding.PaidPageBinding
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.Overtime
import features.absence.journey.form.RequestFormActivity
import features.absence.journey.toil.ui.summary.OvertimeSummaryViewModel
import javax.inject.Inject

class PaidPageFragment : BaseFragment() {

    private var _binding: PaidPageBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; the observers use
     * viewLifecycleOwner, so they stop before the binding is cleared.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the parent fragment's ViewModelStore, so this instance outlives this page's view
     * and is the same one any sibling child fragment gets for this class; requireParentFragment
     * throws if this fragment is not hosted as a child.
     */
    private val viewModel by viewModels<OvertimeSummaryViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * The cast only succeeds once onViewCreated has installed a SummaryAdapter.
     */
    private val listAdapter: SummaryAdapter
        get() = binding.recyclerView.adapter as SummaryAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PaidPageBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        binding.refreshLayout.setColorSchemeResources(R.color.Pink1)
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.recyclerView.adapter = SummaryAdapter().apply {
            // Items of other SummaryItem kinds are ignored; only Paid items lead to analytics and
            // navigation.
            onItemClicked = { item ->
                if (item is SummaryVmo.SummaryItem.Paid) onRequestSelected(item)
            }
        }

        viewModel.paid.observe(viewLifecycleOwner) { bindPaid(it) }
        viewModel.loading.observe(viewLifecycleOwner) { bindRefreshing(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @Inject
    fun inject(analytics: AnalyticsTracker) {
        this.appAnalytics = analytics
    }

    private fun onRequestSelected(item: SummaryVmo.SummaryItem.Paid) {
        val status = when (item.status) {
            Absence.Status.PENDING -> "pending"
            Absence.Status.APPROVED -> "approved"
            Absence.Status.DECLINED -> "declined"
            Absence.Status.CANCELLED -> "cancelled"
            else -> null
        }
        // Only selections with a known status are reported
        if (status != null) {
            // The pay-status when is used as a value, so it must cover every Overtime.Status case;
            // a new case would stop compilation here.
            appAnalytics?.logEvent(
                AnalyticsEvent.OVERTIME_LIST_SELECT,
                AnalyticsParameter.STATUS to status,
                AnalyticsParameter.OVERTIME_STATUS to when (item.payStatus) {
                    Overtime.Status.Paid -> "paid"
                    Overtime.Status.Unpaid -> "unpaid"
                },
            )
        }
        // The form opens whether or not the event was logged.
        openRequestForm(item)
    }

    private fun onRefresh() {
        viewModel.refresh()
    }

    private fun bindRefreshing(refreshing: Boolean) {
        binding.refreshLayout.isRefreshing = refreshing
    }

    private fun bindPaid(paidItems: SummaryVmo.Paid) {
        val binding = binding

        binding.titleText.setDurationText(paidItems.loggedOvertime)
        binding.subtitleText.setDurationText(paidItems.paid)
        binding.footerText.setDurationText(paidItems.pendingPayment)

        listAdapter.submitList(paidItems.list)
        // Exactly one of the zero-state view and the list is visible; an empty list shows only the
        // zero state.
        binding.zeroStateView.isVisible = paidItems.list.isEmpty()
        binding.recyclerView.isVisible = paidItems.list.isNotEmpty()
    }

    private fun openRequestForm(paidItem: SummaryVmo.SummaryItem.Paid) {
        // When the fragment is detached, context is null and nothing opens.
        context?.let {
            val intent = RequestFormActivity.createOvertimeIntent(it, paidItem.url)
            startActivity(intent)
        }
    }

    companion object {

        fun create(): PaidPageFragment {
            return PaidPageFragment()
        }
    }
}
