/*
 * Renders the company rota card: a thirty-day rota count with pluralised text and an image, plus a
 * pending-shifts section that is shown only when its count is not -1. Every tappable region
 * reports a SummaryCardAction to the listener passed to bind. The only state is the binding, which
 * each bind call recreates, so bind must run before the binding is read.
 */
package features.summarycards.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.databinding.RotasSummaryCardBinding
import cyrevel.com.cyrevel.R
import dashboard.summary.CompanyRotasSummary
import features.summarycards.ui.SummaryCardAction.OPEN_ROTAS

class LabsCompanyRotasCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned only inside bind, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RotasSummaryCardBinding

    fun bind(
        summary: CompanyRotasSummary,
        listener: SummaryCardActionListener
    ) {
        // Binds to this view's own already-inflated children, so the layout holding this view must
        // contain every id used below.
        binding = RotasSummaryCardBinding.bind(this)
        binding.apply {
            summaryRotasActive.apply {
                summaryNumber.text = summary.thirtyDayCount.toString()
                // The plural word is chosen by thirtyDayCount, for example 1 picks the singular
                // form of rotas, and is then inserted into the thirty-day sentence.
                summaryText.text = resources.getString(
                    R.string.x_in_next_30_days,
                    resources.getQuantityString(R.plurals.rotas, summary.thirtyDayCount)
                )
                summaryImage.setImageResource(R.drawable.rota_illustration_cropped)
                summaryView.setOnClickListener {
                    listener.onAction(OPEN_ROTAS)
                }
                activeRotaSection.setOnClickListener {
                    listener.onAction(OPEN_ROTAS)
                }
            }

            val pendingShifts = summary.pendingShiftsCount
            // Formats with the default locale's digits, since no Locale is passed.
            summaryPendingShiftsValue.text = String.format("%d", pendingShifts)
            summaryPendingShiftsLabel.text = resources.getQuantityText(
                R.plurals.pending_shifts_count_label,
                pendingShifts
            )
            // -1 marks a card with no pending-shift data. In that case this section is hidden and
            // bottomSpace is shown in its place, so exactly one of the two is visible: -1 gives
            // GONE here and VISIBLE below, while 0 shows the section with "0".
            pendingShiftSection.visibility = if (summary.pendingShiftsCount != -1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            bottomSpace.visibility =
                when {
                    summary.pendingShiftsCount != -1 -> View.GONE
                    else -> View.VISIBLE
                }

            // A count of 0 or -1 attaches no handler here. This bind never clears a handler set by
            // an earlier call.
            if (pendingShifts > 0) {
                pendingShiftSection.setOnClickListener {
                    listener.onAction(
                        SummaryCardAction.OPEN_PENDING_SHIFTS
                    )
                }
            }
            // The team shifts section reports OPEN_TEAM_SHIFTS whatever the counts are.
            teamsShiftSection.setOnClickListener {
                listener.onAction(
                    SummaryCardAction.OPEN_TEAM_SHIFTS
                )
            }
            summaryRotasActive.activeRotaSection.setOnClickListener {
                listener.onAction(
                    SummaryCardAction.OPEN_ROTAS
                )
            }
        }
    }
}
