/*
 * Card showing a pending payment duration, a toil balance and a count of pending overtime claims.
 * bind fills all three and gives each area its own action, so it needs the layout with those ids
 * already present. It can be called again to refresh, since each click handler is replaced rather
 * than added.
 */
package features.summarycards.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import cyrevel.com.cyrevel.R
import common.ui.setQuantityText
import features.absence.common.domain.modelsV2.Duration

class ToilCardView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

  fun bind(
    pendingPayment: Duration,
    toilBalance: Duration,
    pendingOvertimeCount: Int,
    listener: SummaryCardActionListener
  ) {
    showDuration(findViewById(R.id.pendingPayment), pendingPayment)
    showDuration(findViewById(R.id.toilBalance), toilBalance)

    findViewById<TextView>(R.id.pendingOvertimeCount).apply {
      // The count is used both to pick the plural form and as its format argument.
      setQuantityText(
        R.plurals.You_have_x_overtime_claims_pending,
        pendingOvertimeCount,
        pendingOvertimeCount
      )
    }

    findViewById<View>(R.id.pendingPaymentContainer).setOnClickListener {
      listener.onAction(SummaryCardAction.OPEN_PENDING_PAYMENT)
    }
    findViewById<View>(R.id.toilBalanceContainer).setOnClickListener {
      listener.onAction(SummaryCardAction.OPEN_TOIL)
    }
    findViewById<View>(R.id.bottomPendingOvertime).setOnClickListener {
      listener.onAction(SummaryCardAction.OPEN_PENDING_OVERTIME)
    }
  }

  private fun showDuration(textView: TextView, duration: Duration) {
    // Only hours-and-minutes durations are written, as hours and minutes into the format string;
    // any other kind leaves the text view showing whatever it had before.
    when (duration) {
      is Duration.HoursAndMinutes -> {
        textView.text = textView.context.getString(
          R.string.hours_h_minutes_m,
          duration.hours,
          duration.minutes
        )
      }
      else -> {}
    }
  }
}
