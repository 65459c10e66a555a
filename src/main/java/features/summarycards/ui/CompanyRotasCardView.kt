/*
 * Linear layout card that shows today's active rota count in a main column and the pending shift
 * count in a bottom card. Taps are forwarded to the listener as OPEN_ROTAS or OPEN_PENDING_SHIFTS.
 * bind creates the binding and then fills both sections in turn. The pending section treats a
 * count of -1 as meaning there is no pending-shift data to show.
 */
package features.summarycards.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import cyrevel.com.cyrevel.R
import app.databinding.CompanyRotasCardBinding
import java.util.Locale
import dashboard.summary.CompanyRotasSummary

class CompanyRotasCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
   lateinit var binding: CompanyRotasCardBinding

    fun bind(
        summary: CompanyRotasSummary,
        listener: SummaryCardActionListener
    ) {
        binding = CompanyRotasCardBinding.bind(this)

        showMainColumn(summary, listener)
        showPendingShifts(summary, listener)
    }

    private fun showMainColumn(
        summary: CompanyRotasSummary,
        listener: SummaryCardActionListener
    ) {
        val action = SummaryCardAction.OPEN_ROTAS
        // The plural is chosen by activeRotaCount but gets no format arguments, so the number
        // itself is shown separately in summaryCountNumber.
        val numberOfRotasTodayText = resources.getQuantityString(
            R.plurals.active_rotas_today_count_label,
            summary.activeRotaCount
        )

        binding.rotasActive.run {
            summaryCountNumber.text = String.format(Locale.getDefault(), "%d", summary.activeRotaCount)
            summaryCountText.text = numberOfRotasTodayText
            summaryCountImage.setImageResource(R.drawable.rota_illustration_cropped)

            root.setOnClickListener {
                listener.onAction(action)
            }
        }
    }

    private fun showPendingShifts(
        summary: CompanyRotasSummary,
        listener: SummaryCardActionListener
    ) {
        val pendingShiftsCount = summary.pendingShiftsCount
        binding.pendingShiftsValue.text = String.format("%d", pendingShiftsCount)
        binding.pendingShiftsLabel.text = resources.getQuantityText(cyrevel.com.cyrevel.R.plurals.pending_shifts_count_label, pendingShiftsCount)

        // A count of -1 hides the shifts card and shows bottomSpace in its place; any other value,
        // zero included, shows the card and hides the spacer.
        binding.shiftsBottomCard.visibility = if (pendingShiftsCount != -1) VISIBLE else GONE
        binding.bottomSpace.visibility = if (pendingShiftsCount != -1) GONE else VISIBLE

        // Only a positive count wires the bottom card to pending shifts; with 0 the card is shown
        // but gets no click listener here.
        if (pendingShiftsCount > 0) {
            binding.shiftsBottomCard.setOnClickListener {
                listener.onAction(SummaryCardAction.OPEN_PENDING_SHIFTS)
            }
        }

        binding.rotasActive.container.setOnClickListener {
            listener.onAction(SummaryCardAction.OPEN_ROTAS)
        }

    }
}
