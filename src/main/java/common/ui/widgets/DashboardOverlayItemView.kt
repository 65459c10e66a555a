/*
 * Compound view with an icon and a title, filled from three optional XML attributes when it is
 * created. Index 0 sets the icon's text, index 1 sets the icon's background and index 2 sets the
 * title. The title can be changed later through setText.
 */
package common.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.DashboardOverlayItemBinding
import cyrevel.com.cyrevel.R

class DashboardOverlayItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = DashboardOverlayItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val obtainStyledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.dashboardOverlayItemView, 0, 0)

        // Each attribute is read only when present, so the -1 default is never passed as a
        // resource id.
        if (obtainStyledAttributes.hasValue(0)) {
            val id = obtainStyledAttributes.getResourceId(0, -1)
            binding.icon.setText(id)
        }

        if (obtainStyledAttributes.hasValue(1)) {
            val id = obtainStyledAttributes.getResourceId(1, -1)
            binding.icon.setBackgroundResource(id)
        }

        if (obtainStyledAttributes.hasValue(2)) {
            val id = obtainStyledAttributes.getResourceId(2, -1)
            binding.title.setText(id)
        }

        // The TypedArray must be recycled after reading. It is not used again.
        obtainStyledAttributes.recycle()
    }

    fun setText(@StringRes id: Int) {
        binding.title.setText(id)
    }
}
