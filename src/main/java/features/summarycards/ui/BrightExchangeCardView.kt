/*
 * Card view that shows one of two messages, chosen by whether the summary's user is an admin, and
 * reports a tap on the card root to the listener as an action.
 */
package features.summarycards.ui

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import app.databinding.ExchangeCardBinding
import dashboard.summary.BrightExchangeSummary

class BrightExchangeCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    fun bind(
        summary: BrightExchangeSummary,
        listener: SummaryCardActionListener
    ) {
        // The binding is recreated from this view on every bind call rather than kept in a field.
        val binding = ExchangeCardBinding.bind(this)

        val messageResId = when (summary.isAdmin) {
            false -> cyrevel.com.cyrevel.R.string.Head_to_Bright_Exchange
            true -> cyrevel.com.cyrevel.R.string.Add_your_business_to_Bright_Exchange
        }
        binding.message.text = context.getText(messageResId)
        binding.root.setOnClickListener {
            listener.onAction(SummaryCardAction.OPEN_BRIGHT_EXCHANGE)
        }

    }
}
