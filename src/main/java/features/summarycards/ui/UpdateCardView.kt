/*
 * Card that sends OPEN_PLAY_STORE to the listener when its content is tapped.
 */
package features.summarycards.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import cyrevel.com.cyrevel.R

class UpdateCardView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

  /**
   * Expects a child with id cardContent; calling again replaces the earlier click handler.
   */
  fun setup(listener: SummaryCardActionListener) {
    findViewById<View>(R.id.cardContent).setOnClickListener {
      listener.onAction(SummaryCardAction.OPEN_PLAY_STORE)
    }
  }
}
