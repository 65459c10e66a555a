/*
 * Shows a floating action button menu of up to five absence kinds and passes a tap on an option to
 * the matching callback. The menu starts disabled and stays so until applyConfig removes the
 * options the Config marks unavailable and enables it. Callers therefore set the callbacks and
 * then apply a Config. Every option button uses this view as its click listener, and onClick maps
 * the tapped button's id to one callback.
 */
package common.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.github.clans.fab.FloatingActionButton
import app.databinding.ViewAbsenceFabMenuOptionsBinding
import java.io.Serializable

class AbsenceMenuOptionsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Callbacks default to no-ops, so tapping an option whose callback was never set does nothing
     * beyond the openMenu call in onClick.
     */
    var onHolidaySelected: () -> Unit = {}
    var onLatenessSelected: () -> Unit = {}
    var onSicknessSelected: () -> Unit = {}
    var onOvertimeSelected: () -> Unit = {}
    var onToilSelected: () -> Unit = {}

    private val binding: ViewAbsenceFabMenuOptionsBinding = ViewAbsenceFabMenuOptionsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        binding.fabMenu.isEnabled = false

        binding.fabMenu.setClosedOnTouchOutside(true)
        binding.fabOptionOne.setOnClickListener(this)
        binding.fabOptionTwo.setOnClickListener(this)
        binding.fabOptionFour.setOnClickListener(this)
        binding.fabOptionFive.setOnClickListener(this)
        binding.fabOptionThree.setOnClickListener(this)
    }

    /**
     * Serializable, so a Config can be stored wherever Serializable values are accepted. Every
     * flag defaults to false, so a default Config removes all five options.
     */
    data class Config(
        val hasHoliday: Boolean = false,
        val hasLateness: Boolean = false,
        val hasSickness: Boolean = false,
        val hasToilTaken: Boolean = false,
        val hasOvertime: Boolean = false
    ) : Serializable

    private fun hideUnavailableOption(hasOption: Boolean, option: FloatingActionButton) {
        if (!hasOption) {
            binding.fabMenu.removeMenuButton(option)
        }
    }

    fun openMenu() {
        binding.fabMenu.open(true)
    }

    /**
     * Buttons are matched by number, not in flag order: one is holiday, two lateness, three
     * overtime, four sickness and five TOIL. Removal only goes one way, so a later call with a
     * flag set to true does not bring back a button that was already removed.
     */
    fun applyConfig(config: Config) {
        hideUnavailableOption(config.hasHoliday, binding.fabOptionOne)
        hideUnavailableOption(config.hasLateness, binding.fabOptionTwo)
        hideUnavailableOption(config.hasOvertime, binding.fabOptionThree)
        hideUnavailableOption(config.hasSickness, binding.fabOptionFour)
        hideUnavailableOption(config.hasToilTaken, binding.fabOptionFive)

        binding.fabMenu.isEnabled = true
    }

    override fun onClick(v: View?) {
        openMenu()

        // An id that matches none of the five buttons, or a null view, falls through and no
        // callback runs.
        when (v?.id) {
            binding.fabOptionOne.id -> onHolidaySelected()
            binding.fabOptionTwo.id -> onLatenessSelected()
            binding.fabOptionFour.id -> onSicknessSelected()
            binding.fabOptionFive.id -> onToilSelected()
            binding.fabOptionThree.id -> onOvertimeSelected()
        }
    }
}
