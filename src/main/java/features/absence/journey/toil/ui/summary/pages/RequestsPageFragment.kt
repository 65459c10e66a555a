/*
 * Shows the requests page of the overtime summary inside a parent fragment. The request list comes
 * from the parent-scoped OvertimeSummaryViewModel, pull-to-refresh calls its refresh, and its
 * loading flag drives the refresh spinner. Tapping a request logs its status when it is one of
 * four known values, then opens the request form. The form's intent depends on whether the item is
 * overtime or time taken. As on the paid page, binding and listAdapter are valid only between
 * onViewCreated and onDestroyView.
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
import app.databinding.RequestsPageBinding
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.Absence
import features.absence.journey.form.RequestFormActivity
import features.absence.journey.toil.ui.summary.OvertimeSummaryViewModel
import features.absence.toil.domain.ToilType
import javax.inject.Inject

class RequestsPageFragment : BaseFragment() {

    private var _binding: RequestsPageBinding? = null
    /**
     * Throws outside the view's lifetime; observers are tied to viewLifecycleOwner so they never
     * run after the binding is nulled.
     */
    private val binding get() = _binding!!
    /**
     * This is the same parent-scoped instance used by other child pages of that parent for this
     * class; requireParentFragment throws when there is no parent fragment.
     */
    private val viewModel by viewModels<OvertimeSummaryViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    private val listAdapter: SummaryAdapter
        get() = binding.requestsList.adapter as SummaryAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RequestsPageBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        binding.refreshLayout.setColorSchemeResources(R.color.Pink1)
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.requestsList.adapter = SummaryAdapter().apply {
            // Clicks on non-Request items do nothing.
            onItemClicked = { item ->
                if (item is SummaryVmo.SummaryItem.Request) onRequestSelected(item)
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) { bindRefreshing(it) }
        viewModel.requests.observe(viewLifecycleOwner) { bindRequests(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @Inject
    fun inject(analytics: AnalyticsTracker) {
        this.appAnalytics = analytics
    }

    private fun onRequestSelected(item: SummaryVmo.SummaryItem.Request) {
        // Any status other than these four maps to null, which skips logging but still opens the
        // form.
        val status = when (item.status) {
            Absence.Status.PENDING -> "pending"
            Absence.Status.APPROVED -> "approved"
            Absence.Status.DECLINED -> "declined"
            Absence.Status.CANCELLED -> "cancelled"
            else -> null
        }
        // Only selections with a known status are reported
        if (status != null) {
            // Only the request status is sent with this event.
            appAnalytics?.logEvent(
                AnalyticsEvent.OVERTIME_LIST_SELECT,
                AnalyticsParameter.STATUS to status,
            )
        }
        openRequestForm(item)
    }

    private fun onRefresh() {
        viewModel.refresh()
    }

    private fun bindRefreshing(refreshing: Boolean) {
        binding.refreshLayout.isRefreshing = refreshing
    }

    private fun bindRequests(items: SummaryVmo.Requests) {
        listAdapter.submitList(items.list)
        // The empty state and the list are mutually exclusive, so an empty list shows only the
        // empty state.
        binding.emptyState.isVisible = items.list.isEmpty()
        binding.requestsList.isVisible = items.list.isNotEmpty()
    }

    private fun openRequestForm(requestItem: SummaryVmo.SummaryItem.Request) {
        // OVERTIME items open the overtime form and TAKEN items open the url form with a Toil
        // absence type. The when has no else, so every ToilType must be handled. requireContext
        // throws if the click arrives after the fragment is detached.
        val intent = when (requestItem.type) {
            ToilType.OVERTIME -> RequestFormActivity.createOvertimeIntent(requireContext(), requestItem.url)
            ToilType.TAKEN -> RequestFormActivity.createUrlIntent(requireContext(), requestItem.url, AbsenceType.Toil())
        }
        startActivity(intent)
    }

    companion object {

        fun create(): RequestsPageFragment {
            return RequestsPageFragment()
        }
    }
}
