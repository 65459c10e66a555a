/*
 * Shows a dialog overlay of dashboard menu items and a header of launchers for other apps, with
 * each item's visibility decided by four boolean arguments that newInstance writes. When the view
 * is created, the visible items animate in one after another and get this fragment as click
 * listener. A click removes all listeners, pulses the tapped view, then animates every visible
 * item out in sequence. Only after the last hide animation ends does it pass the tapped view's id
 * to onItemSelected and dismiss the dialog. Header launchers instead open another app directly,
 * and the dialog stays open.
 */
package features.dashboard.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import app.databinding.DashboardOverlayBinding
import app.locale.LocaleManager
import cyrevel.com.cyrevel.R
import common.ui.AnimationEndListener
import common.ui.BooleanArgumentDelegate
import features.rotas.rotaplus.shareable.viewBindings

class DashboardOverlayFragment : DialogFragment(R.layout.fragment_dashboard_overlay), View.OnClickListener {

    private val binding: DashboardOverlayBinding by viewBindings(DashboardOverlayBinding::bind)
    /**
     * Each key must match the one written in newInstance; a missing key reads as false, which
     * hides the item it controls.
     */
    private val isManagerOrAdmin by BooleanArgumentDelegate("is_manager_or_admin", false)
    private val isOvertimeEnabled by BooleanArgumentDelegate("is_overtime_enabled", false)
    private val isAdmin by BooleanArgumentDelegate("is_admin", false)
    private val isToilEnabled by BooleanArgumentDelegate("is_toil_enabled", false)

    /**
     * Receives the id of the tapped view and runs just before dismiss; the default does nothing,
     * so the caller must assign it to react to a choice.
     */
    var onItemSelected: (id: Int) -> Unit = { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dashboard_overlay_dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.setCanceledOnTouchOutside(true)

        val header = binding.header
        val localeManager = LocaleManager

        // The sickness item is shown only to admins; the advice launcher only when LocaleManager
        // reports the UK or Ireland.
        binding.sicknessItem.visibility = if (isAdmin) View.VISIBLE else View.GONE
        header.adviceLauncher.visibility = if (localeManager.isUk() || localeManager.isIreland()) View.VISIBLE else View.GONE

        header.blipLauncher.setOnClickListener { openTimeClock(it) }
        header.popLauncher.setOnClickListener { openPaperwork(it) }
        header.brightSafeLauncher.setOnClickListener { openSafety(it) }
        header.adviceLauncher.setOnClickListener { openAdvice(it) }

        binding.absenceItem.visibility = if (isManagerOrAdmin) View.VISIBLE else View.GONE
        binding.toilItem.visibility = if (isManagerOrAdmin) View.VISIBLE else View.GONE
        binding.overviewItem.visibility = if (isManagerOrAdmin) View.VISIBLE else View.GONE
        // The loading item follows the TOIL flag, while the TOIL item itself follows the
        // manager-or-admin flag.
        binding.loadingItem.visibility = if (isToilEnabled) View.VISIBLE else View.GONE
        binding.overtimeItem.visibility = if (isOvertimeEnabled) View.VISIBLE else View.GONE
        // All visibilities must be set before this call, because findVisibleItems drops GONE views
        // and its list order sets the animation order.
        animateItemsIn(findVisibleItems())
        findVisibleItems().forEach { view -> view.setOnClickListener(this) }
    }

    private fun animateItemsIn(items: List<View>) {
        items.forEachIndexed { position, view ->
            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.dashboard_item_show)
            // The resource's offset is scaled by the index, so with an offset of d the items start
            // at 0, d, 2d and so on, giving a cascade.
            anim.startOffset *= position
            view.startAnimation(anim)
        }
    }

    /**
     * The divider and the toolbar root are in the list too, so they animate and, once listeners
     * are set, a tap on them is handled like any item.
     */
    private fun findVisibleItems() = listOf(
        binding.holidayItem,
        binding.toilItem,
        binding.loadingItem,
        binding.overtimeItem,
        binding.absenceItem,
        binding.divider,
        binding.overviewItem,
        binding.sicknessItem,
        binding.toolbar.root
    ).filter { it.visibility != View.GONE }

    // Launches the installed app, otherwise opens its store listing
    private fun openApp(packageName: String) {
        // getLaunchIntentForPackage returns null when the package is not installed, which sends
        // control to the store fallback.
        val pm = requireContext().packageManager
        pm.getLaunchIntentForPackage(packageName)?.let {
            startActivity(it)
        } ?: run {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            // If no app handles the market scheme, the store web page opens in whatever handles
            // https links.
            if (intent.resolveActivity(pm) != null) {
                startActivity(intent)
            } else {
                startActivity(
                        Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                )
            }

        }
    }

    /**
     * Each launcher passes a fixed package name to openApp; the clicked view is not read.
     */
    private fun openTimeClock(view: View) = openApp("com.example.timeclock")

    private fun openPaperwork(view: View) = openApp("com.example.paperwork")

    private fun openSafety(view: View) = openApp("com.example.safety")

    private fun openAdvice(view: View) = openApp("com.example.advice")

    override fun onClick(view: View?) {
        // Listeners are removed first so another tap during the pulse and hide animations cannot
        // start a second selection.
        clearClickListeners()
        view?.let {
            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.pulse)
            // Order: the pulse ends, then all items hide, then the callback runs, then the dialog
            // closes.
            anim.setAnimationListener(AnimationEndListener {
                hideListItems(findVisibleItems()) {
                    onItemSelected(it.id)
                    dismiss()
                }
            })
            it.startAnimation(anim)

        }
    }

    private fun clearClickListeners() {
        findVisibleItems().forEach { view ->
            view.setOnClickListener(null)
        }
    }

    private fun hideListItems(items: List<View>, finished: () -> Unit) {
        items.forEachIndexed { position, view ->
            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.dashboard_item_hide)
            anim.startOffset *= position
            // Only the last item gets the end listener; all share one resource and duration, and
            // it has the largest offset, so it ends last. An empty list would never call finished.
            if (position == items.lastIndex) {
                anim.setAnimationListener(AnimationEndListener { finished() })
            }
            view.startAnimation(anim)
        }

    }

    companion object {
        /**
         * The boolean parameters are written under the same keys the argument delegates read, so
         * they survive fragment recreation with the arguments Bundle.
         */
        fun newInstance(isManagerOrAdmin: Boolean, isOvertimeEnabled: Boolean, isToilEnabled: Boolean, isAdmin: Boolean) : DashboardOverlayFragment {
            return DashboardOverlayFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_manager_or_admin", isManagerOrAdmin)
                    putBoolean("is_overtime_enabled", isOvertimeEnabled)
                    putBoolean("is_admin", isAdmin)
                    putBoolean("is_toil_enabled", isToilEnabled)
                }
            }
        }
    }
}
