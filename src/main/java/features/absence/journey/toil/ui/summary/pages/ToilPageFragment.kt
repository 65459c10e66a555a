/*
 * Shows the TOIL page of the overtime summary: it observes toil totals and a loading flag from the
 * view model shared with its parent, binds three duration labels and a SummaryAdapter list, and
 * turns swipe-to-refresh into a view model refresh. Tapping a TOIL row logs an analytics event for
 * known statuses and opens the request form. The view binding exists only between onCreateView and
 * onDestroyView, and the observers use the view lifecycle so they stop before it is cleared.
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
import app.databinding.FragmentToilPageBinding
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.Absence
import features.absence.journey.form.RequestFormActivity
import features.absence.journey.toil.ui.summary.OvertimeSummaryViewModel
import features.absence.journey.toil.ui.summary.pages.SummaryVmo.SummaryItem
import features.absence.toil.domain.ToilType
import javax.inject.Inject

class ToilPageFragment: BaseFragment() {

  companion object Factory {
    fun create() = ToilPageFragment()
  }

  private var _binding: FragmentToilPageBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, because the backing field is null
   * then.
   */
  private val binding get() = _binding!!

  // Shared with the parent summary fragment.
  private val viewModel by viewModels<OvertimeSummaryViewModel>({ requireParentFragment() })

  /**
   * Relies on the adapter assigned in onViewCreated; the observers that call bindToil are
   * registered after that assignment, so the cast finds a SummaryAdapter.
   */
  private val summaryAdapter: SummaryAdapter
    get() = binding.list.adapter as SummaryAdapter

  @Inject
  fun inject(analytics: AnalyticsTracker) { appAnalytics = analytics }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentToilPageBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(binding) {
      refreshLayout.setColorSchemeResources(R.color.Pink1)
      refreshLayout.setOnRefreshListener { viewModel.refresh() }

      list.adapter = SummaryAdapter().apply {
        onItemClicked = {
          if (it is SummaryItem.Toil) {
            // Statuses outside these four map to null, which skips the analytics event but still
            // opens the form.
            val status = when (it.status) {
              Absence.Status.PENDING -> "pending"
              Absence.Status.APPROVED -> "approved"
              Absence.Status.CANCELLED -> "cancelled"
              Absence.Status.DECLINED -> "declined"
              else -> null
            }
            status?.let {
              appAnalytics?.logEvent(AnalyticsEvent.OVERTIME_LIST_SELECT,
                AnalyticsParameter.STATUS to it
              )
            }
            // Here it is the tapped SummaryItem.Toil, because the it inside the let above is only
            // the status string.
            openRequestForm(it)
          }
        }
      }
    }

    viewModel.toil.observe(viewLifecycleOwner) {
      bindToil(binding, it)
    }

    viewModel.loading.observe(viewLifecycleOwner) {
      bindRefreshing(binding, it)
    }
  }

  private fun openRequestForm(item: SummaryItem.Toil) {
    // Taken TOIL opens the form by absence URL as a Toil absence, overtime by href; the when is an
    // expression, so every ToilType needs a branch.
    val intent = when (item.type) {
      ToilType.TAKEN -> RequestFormActivity.createUrlIntent(
        context = requireContext(),
        absenceUrl = item.url,
        absenceType = AbsenceType.Toil()
      )

      ToilType.OVERTIME -> RequestFormActivity.createOvertimeIntent(
        context = requireContext(),
        href = item.url
      )
    }
    startActivity(intent)
  }

  private fun bindToil(binding: FragmentToilPageBinding, toil: SummaryVmo.Toil) {
    // Logged, balance and taken go to the date, title and total labels respectively.
    binding.dateTextView.setDurationText(toil.logged)
    binding.titleTextView.setDurationText(toil.balance)
    binding.totalTextView.setDurationText(toil.taken)

    summaryAdapter.submitList(toil.list)

    binding.zeroStateView.isVisible = toil.list.isEmpty()
    binding.list.isVisible = toil.list.isNotEmpty()
  }

  private fun bindRefreshing(binding: FragmentToilPageBinding, refreshing: Boolean) {
    binding.refreshLayout.isRefreshing = refreshing
  }
}
