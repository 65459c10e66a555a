/*
 * Lets the user pick an absence type from a list fetched for the host's request id. When the fetch
 * succeeds, a new adapter sized to the measured list height is installed and animated in. A tap
 * logs an analytics event, hands the type to the host and triggers its primary action. A fetch
 * error asks the host to reload and disposal asks it to close, both on the UI thread, while a
 * scroll listener keeps the visible rows' image offsets in step with their positions.
 */
package features.absence.planned.ui.record.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbsenceTypePickerFragmentBinding
import app.util3.runOnUiThread
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsParameter
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import features.absence.common.domain.models.AbsenceType
import features.absence.common.ui.record.fragments.RecordAbsenceBaseFragment
import features.rotas.rotaplus.shareable.viewBindings
import javax.inject.Inject

class AbsenceTypePickerFragment : RecordAbsenceBaseFragment(R.layout.absence_type_picker_fragment) {

  interface Host : RecordAbsenceBaseFragment.Host {
    fun onAbsenceTypeSelected(type: AbsenceType)
    fun onViewReady()
    fun onClose()
    fun reload()

    val requestId: Int
  }

  private val binding by viewBindings(AbsenceTypePickerFragmentBinding::bind)
  private lateinit var presenter: AbsenceTypeProvider
  /**
   * Throws ClassCastException if the attached host does not implement Host.
   */
  private val pickerHost: Host get() = host as Host

  /**
   * Clears the adapter's listener first, so later taps, double taps included, are ignored after
   * the first selection.
   */
  private val itemClickListener: (AbsenceType) -> Unit = { type ->
    binding.recyclerView.adapter.let { it as AbsenceTypeAdapter }.itemClickListener = null
    appAnalytics?.logEvent(AnalyticsEvent.LEAVE_TYPE_SELECT, AnalyticsParameter.ABSENCE_TYPE to type.key)
    pickerHost.run {
      onAbsenceTypeSelected(type)
      onPrimaryAction()
    }
  }

  private fun fetchAbsenceTypes() {
    subscriptionHelper.subscribeSingle(
      o              = presenter.fetchAbsenceTypes(pickerHost.requestId.toString()),
      onSuccess      = { absenceTypes ->
        binding.recyclerView.run {
          // measuredHeight is read when the result arrives and fixes the height every holder uses
          // for its image offset.
          adapter = AbsenceTypeAdapter(measuredHeight.toFloat()).apply {
            this.absenceTypes    = absenceTypes
            itemClickListener    = this@AbsenceTypePickerFragment.itemClickListener
          }.apply {
            notifyDataSetChanged()
            scheduleLayoutAnimation()
          }
        }
      },
      onDisposeCallback     = { runOnUiThread { closeFragment() } },
      onError        = { runOnUiThread { retry() } }) }

  private fun closeFragment() = pickerHost.onClose()
  private fun retry() = pickerHost.reload()
  /**
   * Back goes to the record-absence host, not to the picker host.
   */
  private fun onBackClicked() = recordAbsenceHost.onBackPressed()

  private fun setupToolbar() = binding.toolbarBinding.run {

    backLabel.setOnClickListener { onBackClicked() }
    subtitleLabel.visibility = View.GONE
    titleLabel.text = getString(R.string.What_for)
  }

  @Inject
  fun inject(presenter: AbsenceTypeProvider, analyticsTracker: AnalyticsTracker) {
    this.presenter = presenter
    this.appAnalytics = analyticsTracker
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.absence_type_picker_fragment, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The host is told the view is ready before the fetch starts and before the toolbar and scroll
    // listener are set up.
    pickerHost.onViewReady()
    fetchAbsenceTypes()
    setupToolbar()
    binding.recyclerView.addOnScrollListener(ScrollListener())
  }

  /**
   * Updates the image offset of the visible items while scrolling.
   */
  class ScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      // With no visible rows both positions are NO_POSITION (-1), so the loop checks only position
      // -1, finds no holder and does nothing.
      for (i in (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        ..(recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()) {
        (recyclerView.findViewHolderForAdapterPosition(i) as? AbsenceTypeAdapter.AbsenceTypeHolder)
          ?.adjustImageMatrix()
      }
    }
  }

  override val analyticsScreen get() = AnalyticsScreen.CHOOSE_ABSENCE_TYPE
  companion object {
    fun newInstance() = AbsenceTypePickerFragment()
  }
}
