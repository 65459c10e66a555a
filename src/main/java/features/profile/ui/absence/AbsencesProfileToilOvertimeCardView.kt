/*
 * Shows overtime and TOIL figures in a card that switches between an error header and an overtime
 * container. The host assigns the four callback properties, and taps on the item, detail, status
 * and header views are forwarded to them; a header tap runs reload. Callers use showLoading, then
 * showSummary on success or showError on failure. showSummary and showError each set both panels'
 * visibility, while showLoading only replaces three text fields with a loading string.
 */
package features.profile.ui.absence

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import cyrevel.com.cyrevel.R
import common.ui.disableLayoutAnimation
import common.ui.enableLayoutAnimation
import common.ui.setQuantityText
import app.databinding.ProfileAbsenceToilOvertimeBinding
import features.absence.common.domain.modelsV2.Duration

class AbsencesProfileToilOvertimeCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), AnimationSettable {

    /**
     * Callbacks default to no-ops, so taps before the host assigns them do nothing.
     */
    var onToilClicked: () -> Unit = {}
    var onOvertimeClicked: () -> Unit = {}
    var onPendingOvertimeClicked: () -> Unit = {}
    var reload: () -> Unit = {}

    /**
     * Inflates the layout with this view as its parent and attaches it at once.
     */
    private val binding = ProfileAbsenceToilOvertimeBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {
        binding.itemLayout.setOnClickListener {
            overtimeClicked(it)
        }
        binding.detailLayout.setOnClickListener {
            toilClicked(it)
        }
        binding.statusFrame.setOnClickListener {
            pendingOvertimeClicked(it)
        }
        binding.includedHeader.root.setOnClickListener {
            reloadClicked(it)
        }
        // The header is the panel showError reveals, so its failure message is set once here.
        binding.includedHeader.absenceTypeFailed.setText(R.string.Failed_to_load_overtime)
    }

    private fun overtimeClicked(clickedView: View) {
        onOvertimeClicked()
    }

    private fun toilClicked(clickedView: View) {
        onToilClicked()
    }

    private fun pendingOvertimeClicked(clickedView: View) {
        onPendingOvertimeClicked()
    }

    private fun reloadClicked(clickedView: View) {
        reload.invoke()
    }

    fun showError() {
        binding.includedHeader.root.visibility = VISIBLE
        binding.overtimeContainer.visibility = GONE
    }

    /**
     * Only the three text fields change; panel visibility stays as the last showSummary or
     * showError left it.
     */
    fun showLoading() {
        binding.footerText.setText(R.string.loading)
        binding.absenceDate.setText(R.string.loading)
        binding.statusText.setText(R.string.loading)
    }

    fun showSummary(
        availableToTake: Duration,
        pendingPayment: Duration,
        pendingClaims: Int,
        detailCount: Int,
        titleCount: Int
    ) {
        binding.includedHeader.root.visibility = GONE
        binding.overtimeContainer.visibility = VISIBLE

        // A duration of any other subtype leaves the previous text, such as the loading string, in
        // place.
        if (availableToTake is Duration.HoursAndMinutes) {
            binding.footerText.setText(
                context.getString(
                    R.string.x_h_y_m_available_to_take,
                    availableToTake.hours,
                    availableToTake.minutes
                )
            )
        }

        if (pendingPayment is Duration.HoursAndMinutes) {
            binding.absenceDate.setText(
                context.getString(
                    R.string.x_h_y_m_pending_payment,
                    pendingPayment.hours,
                    pendingPayment.minutes
                )
            )
        }

        // pendingClaims is passed both as the quantity and as the format argument.
        binding.statusText.setQuantityText(
            R.plurals.x_overtime_claims_pending,
            pendingClaims,
            pendingClaims
        )

        // Counts hide at zero: detailCount 0 hides detailText, while 3 shows "3".
        binding.detailText.setText(detailCount.toString())
        binding.detailText.isVisible = detailCount > 0

        binding.absenceTitle.setText(titleCount.toString())
        binding.absenceTitle.isVisible = titleCount > 0
    }

    /**
     * Turns layout-change animation on or off for this card through the shared helpers.
     */
    override fun setAnimationEnabled(value: Boolean) {
        if (value) {
            this.enableLayoutAnimation()
        } else {
            this.disableLayoutAnimation()
        }
    }
}
