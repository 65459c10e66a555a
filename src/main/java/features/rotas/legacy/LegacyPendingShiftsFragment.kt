/*
 * Shows the user's pending shift requests, fetched again from the injected ShiftsDataSource every
 * time the fragment resumes. Method injection must supply the data source before onResume runs.
 * The list adapter installed in onViewCreated is the one the fetch result is pushed into. While
 * the fetch runs, a shared progress dialog is shown and then dismissed. Tapping a shift opens its
 * detail screen through the shift's self link.
 */
package features.rotas.legacy

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.findNavController
import cyrevel.com.cyrevel.R
import app.databinding.PendingShiftsBinding
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.ui.BaseFragment
import common.ui.widgets.ProgressDialogFactory
import features.rotas.rotaplus.shareable.viewBindings
import features.shifts.ui.PendingShiftAdapter
import features.shifts.ui.ShiftsDataSource
import javax.inject.Inject

class LegacyPendingShiftsFragment : BaseFragment(R.layout.fragment_pending_shifts) {

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.PENDING_SHIFTS_REQUESTS

    private val binding by viewBindings { PendingShiftsBinding.bind(it) }
    /**
     * Assigned only in injectDependencies; onResume reads it, so injection has to happen before
     * the first resume.
     */
    private lateinit var pendingShifts: ShiftsDataSource

    /**
     * Lazy, so the dialog is built on first show when a context is attached; the same instance is
     * then reused on every later resume.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialogFactory.createProgressDialog(requireContext(), getString(R.string.Loading_shifts))
    }

    @Inject
    fun injectDependencies(pendingShifts: ShiftsDataSource, analyticsTracker: AnalyticsTracker ) {
        appAnalytics = analyticsTracker
        this.pendingShifts = pendingShifts
    }

    override fun onResume() {
        super.onResume()

        subscriptionHelper.subscribe(
            pendingShifts.getShifts(),
            onSuccess = {
                binding.zeroState.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                (binding.pendingShiftList.adapter as PendingShiftAdapter).submitList(it)

                binding.header.text =
                    resources.getQuantityString(R.plurals.number_pending_shifts, it.size, it.size)
            },
            onError = { generalErrorHandler.handleError(it) },
            onSubscribe = {
                Handler(Looper.getMainLooper()).post {
                    // Posting to the main looper runs show and dismiss on the main thread,
                    // whichever thread invokes these callbacks.
                    progressDialog.show()
                }
            },
            doFinally = {
                Handler(Looper.getMainLooper()).post {
                    progressDialog.dismiss()
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbar) {
            setLeftButtonText(R.string.fonticon_cross)
            setLeftButtonOnClick { findNavController().popBackStack() }
        }

        // Shifts without a self link are ignored on tap rather than navigated.
        binding.pendingShiftList.adapter = PendingShiftAdapter { shift ->
            shift.links?.self?.let { link ->
                findNavController().navigate(ShiftDetailDirections.toShiftDetail(shiftLink = link))
            }

        }
    }
}
