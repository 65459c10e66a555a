/*
 * Full-screen fragment that loads What's New items from the repository and shows them one per page
 * in a ViewPager with a matching page indicator. The host activity must implement Host, which is
 * told on every dismissal. Close marks the items dismissed through the repository and then removes
 * the fragment. "Show me later" and load failures only remove it. While started, it colours the
 * status bar Blue5, and it sets Blue1 again on stop.
 */
package features.whatsnew.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.rx.fireAndForget
import common.rx.fireAndIgnore
import common.ui.BaseFragment
import common.ui.BooleanArgumentDelegate
import app.whatsnew.WhatsNewItem
import app.databinding.FragmentWhatsNewBinding
import features.rotas.rotaplus.shareable.viewBindings
import javax.inject.Inject
import logging.Logger

class WhatsNewFragment : BaseFragment(R.layout.fragment_whats_new) {

  /**
   * Method injection sets the tracker and repository; the repository is lateinit, so this must run
   * before fetchContent reads it.
   */
  @Inject
  fun inject(
    analyticsInjector: AnalyticsTracker,
    repository: WhatsNewRepository
  ) {
    appAnalytics = analyticsInjector
    this.repository = repository
  }

  private val binding by viewBindings { view: View -> FragmentWhatsNewBinding.bind(view) }
  /**
   * Read from the same "show_again" key that newInstance writes. It shows the "show me later"
   * button and is passed to fetchContent as forceRefresh.
   */
  private val showAgain by BooleanArgumentDelegate("show_again", false)
  override val analyticsScreen = AnalyticsScreen.WHATS_NEW
  lateinit var host: Host
  private lateinit var repository: WhatsNewRepository

  interface Host {
    fun onDismissed()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // If the context does not implement Host, this fails at attach time rather than later, when
    // dismiss calls host.
    host = context as? Host
      ?: throw ClassCastException("$this should be launched by a context that implements WhatsNewFragment.Host")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.fragment_whats_new, container, false)

  override fun onStart() {
    requireActivity().window.apply {
      // The flag lets the window draw the status bar background, so the statusBarColor set below
      // can take effect.
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      statusBarColor = ResourcesCompat.getColor(resources, R.color.Blue5, null)
    }
    super.onStart()
  }

  override fun onStop() {
    requireActivity().window.apply {
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      statusBarColor = ResourcesCompat.getColor(resources, R.color.Blue1, null)
    }
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding) {
      whatsNewShowMeLater.isVisible = showAgain
      // Keeps the indicator on the same page as the pager when the user swipes.
      viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
          pageIndicator.currentItem = position
        }
      })
      // Marking is only subscribed here, so removal does not wait for it to finish.
      whatsNewClose.setOnClickListener {
        markWhatsNewItemsDismissed()
        dismiss()
      }
      whatsNewShowMeLater.setOnClickListener { dismiss() }
    }
    fetchContent()
  }

  private fun fetchContent() {
    subscriptionHelper.subscribeSingle(
      repository.fetchContent(showAgain),
      onSuccess = { items: List<WhatsNewItem> ->
        with(binding) {
          // The adapter is only created once items arrive. The indicator stays hidden for zero or
          // one item, e.g. one item gives isVisible false.
          viewPager.adapter = WhatsNewPagerAdapter(requireContext(), items)
          pageIndicator.setItemCount(items.size)
          pageIndicator.isVisible = items.size > 1
        }
      },
      onError = { t: Throwable ->
        Logger.e(t, "Failed to fetch What's New content. Finishing...")
        dismiss()
      }
    )
  }

  /**
   * The host is notified before the removal transaction. The enter animation is 0, so only the
   * slide-out-down exit animation plays.
   */
  fun dismiss() {
    host.onDismissed()
    requireActivity().supportFragmentManager
      .beginTransaction()
      .setCustomAnimations(0, R.anim.slide_out_down)
      .remove(this)
      .commit()
  }

  fun markWhatsNewItemsDismissed() {
    // false means the repository does not skip marking. Both the completion and the error go to
    // no-op handlers.
    subscriptionHelper.subscribeCompletable(
      repository.markDismissed(false),
      onComplete = ::fireAndForget,
      onError = ::fireAndIgnore
    )
  }

  companion object {
    private const val SHOW_AGAIN = "show_again"

    /**
     * Stores showAgain under SHOW_AGAIN so that the showAgain delegate reads it back.
     */
    fun newInstance(showAgain: Boolean) = WhatsNewFragment().apply {
      arguments = Bundle().apply {
        putBoolean(SHOW_AGAIN, showAgain)
      }
    }
  }
}
