/*
 * Turns a count summary into a card. summary.type selects the click action, the image and the
 * pluralised caption, and the count is written as a number. Any type outside the five handled
 * cases makes bind throw. In the layout editor the view binds itself to a sample notification
 * summary with no listener, and with a null listener taps do nothing.
 */
package features.summarycards.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import app.databinding.SimpleCountIncludeBinding
import cyrevel.com.cyrevel.R
import dashboard.summary.SimpleCountSummary
import features.summarycards.domain.models.SummaryType
import features.summarycards.ui.SummaryCardAction.OPEN_ABSENCE_REQUESTS
import features.summarycards.ui.SummaryCardAction.OPEN_MY_SHIFTS
import features.summarycards.ui.SummaryCardAction.OPEN_NOTIFICATIONS
import features.summarycards.ui.SummaryCardAction.OPEN_ROTAS
import java.util.Locale

class SimpleCountIncludeView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    /**
     * Set on each bind call, so reading it before the first bind throws.
     */
    lateinit var binding: SimpleCountIncludeBinding

    fun bind(summary: SimpleCountSummary, listener: SummaryCardActionListener?) {
        binding = SimpleCountIncludeBinding.bind(this)
        val count = summary.count

        // Declared without initial values, so the compiler requires every when branch to assign
        // both image and action. The else branch throws, so it never reaches the point where they
        // are used.
        @DrawableRes val image: Int
        val action: SummaryCardAction
        val text = when (summary.type) {
            SummaryType.PENDING_REQUESTS -> {
                action = OPEN_ABSENCE_REQUESTS
                // 0 is passed to setImageResource below, which leaves the image view without a
                // drawable for pending requests.
                image = 0
                resources.getQuantityString(R.plurals.team_requests_summary_label, count)
            }
            SummaryType.MY_SHIFTS -> {
                action = OPEN_MY_SHIFTS
                image = R.drawable.app_dash_rota
                resources.getQuantityString(R.plurals.shifts_summary_count_label, count)
            }
            SummaryType.MY_NOTIFICATIONS -> {
                action = OPEN_NOTIFICATIONS
                // A zero count picks its own drawable, for example 0 gives the zero image and 3
                // gives the normal one.
                image = if (count == 0) R.drawable.app_dash_notifications_zero else R.drawable.app_dash_notifications
                resources.getQuantityString(R.plurals.notifications_summary_label, count)
            }
            SummaryType.COMPANY_ROTAS -> {
                action = OPEN_ROTAS
                image = R.drawable.rota_illustration_cropped
                resources.getQuantityString(R.plurals.active_rotas_today_count_label, count)
            }
            SummaryType.COMPANY_ROTAS_PLUS -> {
                action = OPEN_ROTAS
                image = R.drawable.rota_illustration_cropped
                // The plus variant wraps the pluralised word in the thirty-day sentence instead of
                // using a stand-alone count label.
                resources.getString(R.string.x_in_next_30_days, resources.getQuantityString(R.plurals.rotas, count))
            }
            else -> {
                // Throws IllegalStateException, so callers may pass only the five types handled
                // above.
                error("Unsupported count type: ${summary.type}")
            }
        }
        // The count is formatted with an explicit default Locale, for example 5 becomes "5" in
        // that locale's digits.
        binding.summaryNumber.text = String.format(Locale.getDefault(), "%d", count)
        binding.summaryText.text = text
        binding.summaryImage.setImageResource(image)
        binding.summaryView.setOnClickListener { onActionClick(listener, action, it) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // isInEditMode is true only inside the layout preview, where a sample count of 2
        // notifications gives the preview visible content.
        if (isInEditMode) {
            bind(SimpleCountSummary.ofMyNotifications(2), null)
        }
    }

    private fun onActionClick(
        listener: SummaryCardActionListener?,
        action: SummaryCardAction,
        view: View
    ) {
        // With a null listener the tap is ignored.
        listener?.onAction(action)
    }
}
