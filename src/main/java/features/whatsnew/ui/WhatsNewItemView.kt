/*
 * Vertical LinearLayout that inflates one What's New page into itself. setItem fills the image,
 * title, body and button text from an item. The quick-link button shows only when the item has a
 * deep link. Tapping it asks NotificationIntentFactory for an intent.
 */
package features.whatsnew.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.whatsnew.WhatsNewItem
import app.databinding.WhatsNewPageBinding
import features.notifications.ui.NotificationIntentFactory
import app.util3.ImageLoader.setImageByResourceName

class WhatsNewItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * With attachToParent set to true, the page views become children of this layout.
   */
  val binding: WhatsNewPageBinding = WhatsNewPageBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    orientation = VERTICAL
  }

  fun setItem(item: WhatsNewItem) {
    setImageByResourceName(binding.whatsNewImage, item.imageRes)
    binding.whatsNewBody.text = item.body
    binding.whatsNewTitle.text = item.title
    binding.quickLinkButton.text = item.buttonText
    binding.quickLinkButton.isVisible = item.deepLink != null
    // The listener is set even when the button is hidden.
    binding.quickLinkButton.setOnClickListener {
      // The item link is passed as the settings path; the view's own context starts the activity.
      val intent = NotificationIntentFactory.getSettingsIntent(
        path = item.deepLink.orEmpty(),
        context = context
      )
      // A null intent means the tap does nothing.
      intent?.let(context::startActivity)
    }
  }
}
