package features.absence.common.ui.record.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import cyrevel.com.cyrevel.R

import com.google.android.material.floatingactionbutton.FloatingActionButton

import common.ui.BaseFragment

/**
 * Base class for the record absence fragments. Wires up the following:
 * - The host's action button, which triggers the host's primary action.
 * - The top back button, whose icon depends on whether this is the root screen and whether the
 *   host shows a cross.
 */
abstract class RecordAbsenceBaseFragment(@LayoutRes layout: Int = 0) : BaseFragment(layout) {
  /**
   * Casts the base host, so this throws ClassCastException unless the host implements Host.
   */
  protected open val recordAbsenceHost: Host
    get() = host as Host

  private fun onActionButtonClicked(host: Host, view: View) {
    host.onPrimaryAction()
  }

  private fun onBackTextClicked(host: Host, view: View) {
    host.onBackPressed()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val host = recordAbsenceHost
    // The click listener is set again on each view creation, so the fragment whose view was
    // created last owns the shared button.
    host.actionButton?.setOnClickListener { view -> onActionButtonClicked(host, view) }

    // Layouts without back_TV skip the back wiring entirely.
    view.findViewById<AppCompatTextView>(R.id.back_TV)?.apply {
      setOnClickListener { view -> onBackTextClicked(host, view) }
      setText(
          if (host.isRootScreen(this@RecordAbsenceBaseFragment)) {
            if (host.isShowingCross()) {
              R.string.fonticon_cross_circle
            } else {
              R.string.fonticon_down_chevron_circle
            }
          } else {
            R.string.fonticon_left_chevron_circle
          }
      )
    }
  }

  interface Host {
    fun onPrimaryAction()

    fun isRootScreen(fragment: Fragment): Boolean

    fun isShowingCross(): Boolean

    fun onBackPressed()

    /**
     * May be null, in which case no primary action is wired.
     */
    val actionButton: FloatingActionButton?
  }
}
