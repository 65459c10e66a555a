/*
 * Card view shown when a summary fails to load. It picks a message for the failed SummaryType, and
 * a tap on its content calls the listener's onViewAllClicked as the retry step.
 */
package features.summarycards.ui

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import cyrevel.com.cyrevel.R
import app.databinding.ErrorCardBinding
import features.summarycards.domain.models.SummaryType

class ErrorCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): CardView(context, attrs, defStyleAttr) {

    fun bind(type: SummaryType, listener: SummaryCardActionListener) {
        val binding = ErrorCardBinding.bind(this)
        binding.errorText.setText(type.errorMessage())
        binding.cardContent.setOnClickListener {
            retry(listener)
        }
    }

    /**
     * Retry is delegated entirely to the listener; this view keeps no retry state.
     */
    private fun retry(listener: SummaryCardActionListener) {
        listener.onViewAllClicked()
    }

    /**
     * Maps each supported type to a string resource, with MY_ROTAS and COMPANY_ROTAS sharing one
     * message. Any other type, such as ERROR or COMPANY_ROTAS_PLUS, throws
     * IllegalArgumentException, so bind must only receive the listed types.
     */
    @StringRes
    private fun SummaryType.errorMessage(): Int {
        return when (this) {
            SummaryType.CASUAL_WORKER_NEXT_ABSENCE -> R.string.summary_error_casual_worker_next_absence
            SummaryType.MY_HOLIDAYS -> R.string.summary_error_message_my_holiday
            SummaryType.MY_SHIFTS -> R.string.summary_error_message_my_shifts
            SummaryType.MY_NOTIFICATIONS -> R.string.summary_error_message_my_notifications
            SummaryType.PENDING_REQUESTS -> R.string.summary_error_message_absence_requests
            SummaryType.EMPLOYEES_OFF_TODAY -> R.string.summary_error_message_absent_today
            SummaryType.MY_ROTAS,
            SummaryType.COMPANY_ROTAS -> R.string.summary_error_message_rotas
            SummaryType.OVERTIME_SUMMARY -> R.string.summary_error_toil
            SummaryType.EAP -> R.string.summary_error_message_eap
            else -> throw IllegalArgumentException("Summary type not supported: ${this.name}")
        }
    }
}
