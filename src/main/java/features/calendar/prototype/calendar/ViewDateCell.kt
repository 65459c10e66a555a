/*
 * A FrameLayout day cell that inflates its own layout, shows the day label and toggles four
 * indicators: the selection background, range start, in-range and range end. Every indicator goes
 * through setIndicatorVisible, which animates only when showing an indicator and hides it at once.
 * reset clears all four so that a reused cell starts blank, but it leaves the today indicator
 * alone.
 */
package features.calendar.prototype.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import cyrevel.com.cyrevel.R
import common.ui.animateWith

class ViewDateCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // Attaches the layout as children of this cell, which every findViewById below depends on.
        inflate(context, R.layout.view_date_picker_cell, this)
    }

    fun reset() {
        setCellSelected(false)
        setStartDateRange(false)
        setInDateRange(false)
        setEndDateRange(false)
    }

    fun setCellSelected(value: Boolean, animated: Boolean = false) {
        findViewById<TextView>(R.id.cell).isSelected = value
        setIndicatorVisible(R.id.background, value, animated)
    }

    fun setEndDateRange(value: Boolean, animated: Boolean = false) {
        setIndicatorVisible(R.id.endDateRange, value, animated)
    }

    fun setInDateRange(value: Boolean, animated: Boolean = false) {
        setIndicatorVisible(R.id.inDateRange, value, animated)
    }

    /**
     * Only a show request with animated set goes to animateWith; every hide sets GONE at once, so
     * no space is kept.
     */
    private fun setIndicatorVisible(@IdRes id: Int, value: Boolean, animated: Boolean) {
        val indicator = findViewById<View>(id)
        if (value && animated) {
            indicator.let {
                indicator.animateWith(R.anim.scale_y_up, value, true)
            }
        } else {
            indicator.visibility = if (value) View.VISIBLE else View.GONE
        }
    }

    fun setStartDateRange(value: Boolean, animated: Boolean = false) {
        setIndicatorVisible(R.id.startDateRange, value, animated)
    }

    /**
     * Reads and writes the label directly each time, with no cached copy.
     */
    var text: String
        get() = findViewById<TextView>(R.id.cell).text.toString()
        set(value) {
            findViewById<TextView>(R.id.cell).text = value
        }

    /**
     * Passes the clickable state to the four indicators' enabled state, but not to the label.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        findViewById<View>(R.id.inDateRange).isEnabled = clickable
        findViewById<View>(R.id.startDateRange).isEnabled = clickable
        findViewById<View>(R.id.endDateRange).isEnabled = clickable
        findViewById<View>(R.id.background).isEnabled = clickable
    }

    /**
     * Passes the enabled state only to the label, not to the indicators.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<View>(R.id.cell).isEnabled = enabled
    }

    /**
     * reset does not touch this, so callers must set it on every bind.
     */
    fun setTodayIndicatorVisible(value: Boolean) {
        findViewById<View>(R.id.todayIndicator).visibility = if (value) View.VISIBLE else View.GONE
    }
}
