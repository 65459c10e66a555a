/*
 * Card view inviting feedback. A tap on the card sends GIVE_FEEDBACK_ON_DASH. A dismiss cross,
 * shown only when the flag state is not enabled, fades the card out with duration 300 and sends
 * DISMISS_FEEDBACK_CARD.
 */
package features.summarycards.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import cyrevel.com.cyrevel.R
import common.ui.fadeOut
import dashboard.summary.FlagState

class DashboardFeedbackCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    fun bind(
        flagState: FlagState,
        listener: SummaryCardActionListener
    ) {
        setOnClickListener {
            listener.onAction(SummaryCardAction.GIVE_FEEDBACK_ON_DASH)
        }

        // The cross is looked up by id on each bind instead of through a generated binding.
        val dismissCross = findViewById<TextView>(R.id.dismissCross)
        dismissCross.visibility = if (!flagState.isEnabled()) View.VISIBLE else View.GONE

        dismissCross.setOnClickListener {
            this.fadeOut(300)
            listener.onAction(SummaryCardAction.DISMISS_FEEDBACK_CARD)
        }
    }
}
