/*
 * Fills a shifts card in two independent halves. The top shows the next shift's date, time range
 * and duration, or a no-shifts message. The bottom shows either a pending-shift count or a
 * view-all link, depending on canAcceptOrRejectShifts. Clicks go through private helpers to the
 * listener's onShiftClicked or onNavigate, and onNavigate always receives the user shifts link
 * together with a fixed label.
 */
package features.summarycards.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.databinding.MyShiftsCardBinding
import app.util3.OffsetDateTimeFormats
import app.util3.LocalDateFormats.formatDateTitle
import cyrevel.com.cyrevel.R
import common.formatExtensions.formatAbbreviated
import dashboard.summary.MyShiftsSummary

class MyShiftsCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(context, attributeSet, style) {
    fun bind(
        summary: MyShiftsSummary,
        listener: SummaryCardActionListener
    ) {
        val nextShift = summary.nextShift
        MyShiftsCardBinding.bind(this).apply {
            // nextShift is held in a local so the smart cast to non-null holds throughout this
            // branch.
            if (nextShift != null) {
                noShiftsMessage.visibility = GONE
                nextShiftLabel.visibility = VISIBLE
                nextShiftDate.text = nextShift.startDateTimeOffset.toLocalDate().formatDateTitle()
                nextShiftPeriod.text = OffsetDateTimeFormats.formatTimeRange(
                    start = nextShift.startDateTimeOffset,
                    end = nextShift.endDateTimeOffset
                )
                // When duration is null, nextShiftLength keeps whatever text it already had.
                nextShift.duration?.let {
                    nextShiftLength.text = it.formatAbbreviated(context)
                }
                nextShiftPanel.setOnClickListener {
                    // The helper reads summary.nextShift again with !!, relying on it still being
                    // non-null at click time, as it was when this branch ran.
                    onShiftClick(listener, summary, it)
                }
            } else {
                // Removing the handler and clickability makes the panel ignore taps when there is
                // no upcoming shift.
                nextShiftPanel.setOnClickListener(null)
                nextShiftPanel.isClickable = false
                nextShiftLabel.visibility = GONE
                noShiftsMessage.visibility = VISIBLE
                noShiftsMessage.isFocusable = false
            }
            if (summary.canAcceptOrRejectShifts) {
                val pendingShiftCount = summary.pendingShiftsCount
                // Formats with the default locale, since no Locale is passed. The caption's plural
                // form follows the same count, for example 1 picks the singular.
                pendingShiftsValue.text = String.format("%d", pendingShiftCount)
                pendingShiftsLabel.text =
                    resources.getQuantityText(
                        R.plurals.pending_shifts_count_label,
                        pendingShiftCount
                    )
                shiftsCardBottomSection.setOnClickListener { onPendingRequestsClick(listener, summary, it) }
            } else {
                // Here the bottom section shows only the view-all label. A tap still opens
                // userShiftsLink, but a different fixed label is passed with it.
                pendingShiftsValue.visibility = GONE
                pendingShiftsLabel.visibility = GONE
                viewAllUpcomingShiftsLabel.visibility = VISIBLE
                shiftsCardBottomSection.setOnClickListener {
                    onViewAllClick(
                        listener,
                        summary,
                        it
                    )
                }
            }
        }
    }

    /**
     * Sends the next shift to the listener and throws NullPointerException if summary.nextShift is
     * null by then.
     */
    private fun onShiftClick(
        listener: SummaryCardActionListener,
        summary: MyShiftsSummary,
        view: View
    ) = listener.onShiftClicked(summary.nextShift!!)

    /**
     * Both navigation helpers pass the same userShiftsLink and differ only in the fixed string
     * given alongside it.
     */
    private fun onPendingRequestsClick(
        listener: SummaryCardActionListener,
        summary: MyShiftsSummary,
        view: View
    ) = listener.onNavigate(summary.userShiftsLink, "Pending Shift Requests (Employee)")

    private fun onViewAllClick(
        listener: SummaryCardActionListener,
        summary: MyShiftsSummary,
        view: View
    ) = listener.onNavigate(summary.userShiftsLink, "View all your shifts")
}
