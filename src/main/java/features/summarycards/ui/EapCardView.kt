/*
 * Card view that shows the EapSummary title and message. The caller's click listener is attached
 * only to summaryEapContent, not the whole card, and the binding is recreated on every bind.
 */
package features.summarycards.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import app.databinding.EapSummaryCardBinding
import dashboard.summary.EapSummary

class EapCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): CardView(context, attrs, defStyleAttr) {

    fun bind(summary: EapSummary, listener: (View) -> Unit) {
        val binding = EapSummaryCardBinding.bind(this)
        with(binding) {
            summaryEapTitle.text = summary.title
            summaryEapMessage.text = summary.message

            summaryEapContent.setOnClickListener(listener)
        }
    }
}
