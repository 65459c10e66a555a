/*
 * Shows the thirty-day rota count under a fixed label and makes the whole card send OPEN_ROTAS to
 * the listener when tapped.
 */
package features.summarycards.ui

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import app.databinding.MyRotasSummaryCardBinding
import cyrevel.com.cyrevel.R
import dashboard.summary.MyRotasSummary
import features.summarycards.ui.SummaryCardAction.OPEN_ROTAS

class LabsMyRotasCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    fun bind(
        summary: MyRotasSummary,
        listener: SummaryCardActionListener
    ) {

        setOnClickListener {
            listener.onAction(OPEN_ROTAS)
        }

        // The binding is created for this call only and is not kept on the view.
        with(MyRotasSummaryCardBinding.bind(this)) {
            rotasValue.text = summary.thirtyDayCount.toString()
            // The label uses the plain string R.string.rotas rather than a plural, so its wording
            // does not change with the count.
            rotasLabel.text = context.getString(
                R.string.x_in_next_30_days, context.getString(R.string.rotas)
            )
        }
    }
}
