/*
 * Card showing how many team requests are pending; tapping it sends OPEN_ABSENCE_REQUESTS to the
 * listener.
 */
package features.summarycards.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import cyrevel.com.cyrevel.R
import dashboard.summary.SimpleCountSummary

class SummaryPendingRequestCardView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

  fun bind(summary: SimpleCountSummary, listener: SummaryCardActionListener?) {
    val summaryText = findViewById<TextView>(R.id.summary_simple_count_text)
    val wrapper = findViewById<View>(R.id.cardContent)

    val count = summary.count
    // A count of zero uses a fixed message. Otherwise count is both the plural quantity and the
    // format argument, and the text is parsed as HTML so markup in the resource renders.
    summaryText.text = if (count == 0) {
      resources.getString(R.string.no_requests)
    } else {
      HtmlCompat.fromHtml(
        resources.getQuantityString(R.plurals.team_requests_summary_label, count, count),
        HtmlCompat.FROM_HTML_MODE_COMPACT
      )
    }
    // With a null listener the click does nothing.
    wrapper.setOnClickListener {
      listener?.onAction(SummaryCardAction.OPEN_ABSENCE_REQUESTS)
    }
  }
}
