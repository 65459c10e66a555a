/*
 * Renders an announcement through data binding and turns its buttons into navigation. The host
 * must implement Listener; attaching to any other host throws. On each resume the announcement is
 * re-read from the arguments, bound to the layout, and given a drawable icon when one matches. The
 * ActionHandler becomes the binding's click target. Its close and link clicks both end by calling
 * the host's onDismiss.
 */
package features.dashboard.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import cyrevel.com.cyrevel.R
import cyrevel.com.cyrevel.databinding.FragmentAnnouncementBinding
import common.ui.BaseFragment
import features.notifications.data.Announcement
import features.oauth2.ui.DeepLinkResolver
import features.rotas.rotaplus.shareable.viewBindings
import javax.inject.Inject

class AnnouncementFragment : BaseFragment(R.layout.fragment_announcement) {

  interface Listener {
    fun onDismiss()
  }

  private val binding by viewBindings(FragmentAnnouncementBinding::bind)
  private var listener: Listener? = null
  private var navigator: DeepLinkResolver? = null
  private var announcement: Announcement? = null

  /**
   * The navigator arrives by method injection and stays null until then. onLinkClick asserts it is
   * non-null, so it only works once injection has happened.
   */
  @Inject
  fun setNavigator(navigator: DeepLinkResolver) {
    this.navigator = navigator
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The cast fails softly to null, and the elvis then throws. The fragment therefore cannot
    // attach to a context that does not implement Listener.
    listener = context as? Listener ?: throw RuntimeException("$context must implement Listener")
  }

  override fun onDetach() {
    super.onDetach()
    listener = null
  }

  override fun onResume() {
    super.onResume()
    // With no arguments, the announcement bound on the last resume is kept. With arguments but no
    // parcelable under the key, error() throws.
    if (arguments != null) {
      announcement = requireArguments().getParcelable<Announcement>(ANNOUNCEMENT_PAYLOAD_KEY)
        ?: error("No announcement passed to announcement fragment")
    }
    binding.announcement = announcement!!
    binding.announcementViewState = ActionHandler()
    // imageUrl is used as a drawable resource name in this app's package. getIdentifier returns 0
    // when no drawable has that name, so the image is left unchanged in that case.
    getResources().getIdentifier(
      announcement!!.imageUrl,
      "drawable",
      requireContext().getPackageName()
    ).takeIf { it != 0 }?.apply {
      binding.iconImage.setImageResource(this)
    }
    binding.executePendingBindings()
  }

  // region ActionHandler.
  inner class ActionHandler {
    fun onCloseClick(view: View) {
      listener?.onDismiss()
      // The host has already been asked to finish. The transition is overridden so the screen
      // slides down rather than using the default exit animation.
      activity?.overridePendingTransition(R.anim.hold, R.anim.slide_out_down)
    }

    fun onLinkClick(view: View) {
      // Only the first navigation link is used, and the list must not be empty. A web link opens
      // through a plain ACTION_VIEW intent; any other link is turned into an intent by the
      // navigator.
      val link = announcement!!.navigationLinks[0]
      var intent: Intent
      if (link.openOnWeb) {
        intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.link))
      } else {
        intent = navigator!!.resolve(Uri.parse(link.link), requireContext())
      }
      startActivity(intent)
      listener?.onDismiss()
    }
  }
  // endregion

  companion object {
    const val ANNOUNCEMENT_PAYLOAD_KEY = "ANNOUNCEMENT_PAYLOAD_KEY"
  }
}
