/*
 * Custom pin view that inflates its own layout into this RelativeLayout, swaps the pin drawable
 * when its selected state changes, and sets its label from a styled XML attribute. Both child
 * views are looked up once during construction and are read later.
 */
package features.dashboard.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import cyrevel.com.cyrevel.R

class DashboardPinView(context: Context, attrs: AttributeSet): RelativeLayout(context, attrs) {

    private var pinImage: ImageView? = null
    private var pinIcon: TextView? = null

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        LayoutInflater.from(context).inflate(R.layout.view_dashboard_pin, this)
        pinImage = findViewById(R.id.pinImage)
        pinIcon = findViewById(R.id.pinIcon)


        applyAttributes(attrs)

    }

    override fun setSelected(selected: Boolean) {
        // The child views are assigned in init, so this non-null assertion holds once construction
        // has finished.
        pinImage!!.setImageResource(if (selected) R.drawable.pin_dashboard_selected else R.drawable.pin_dashboard_unselected)

        super.setSelected(selected)
    }

    private fun applyAttributes(attrs: AttributeSet) {
        // Reads index 0 of the dashboardPinView styleable; an absent attribute gives null and an
        // empty label, and recycle in finally frees the array even if setting text throws.
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.dashboardPinView, 0, 0)
        try {
            pinIcon!!.text = styledAttributes.getString(0)
        }
        finally {
            styledAttributes.recycle()
        }
    }


}
