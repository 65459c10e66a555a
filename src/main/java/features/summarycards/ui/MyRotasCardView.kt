/*
 * Shows a rota count with a caption whose plural form is picked by that same count, and makes a
 * tap anywhere on the card send OPEN_ROTAS to the listener.
 */
package features.summarycards.ui

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import app.databinding.MyRotasSummaryBinding
import cyrevel.com.cyrevel.R
import dashboard.summary.MyRotasSummary
import features.summarycards.ui.SummaryCardAction.OPEN_ROTAS

class MyRotasCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int =0
) : CardView(context, attrs, defStyleAttr) {

    fun bind(
            summary: MyRotasSummary,
            listener: SummaryCardActionListener
    ) {

        setOnClickListener {
            listener.onAction(OPEN_ROTAS)
        }

        MyRotasSummaryBinding.bind(this).apply {
            // This card reads summary.count, not thirtyDayCount, so the number and the plural
            // caption both come from the same value.
            summaryActiveRotasValue.text = summary.count.toString()
            summaryActiveRotasLabel.text = resources.getQuantityText(
                    R.plurals.current_future_rotas_count_label,
                    summary.count
            )
        }
    }
}
