/*
 * A toolbar that inflates a bound layout with a title, a subtitle and two buttons, configures them
 * from styled attributes at construction and offers setters for later changes. A missing title or
 * subtitle becomes an empty string, and an empty subtitle is hidden. The right button is made
 * visible only when its label attribute is present.
 */
package common.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.databinding.NewBrandToolbarBinding
import cyrevel.com.cyrevel.R

/**
 *  Custom implementation of the new [Toolbar]
 * */
class NewBrandToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated views as children of this layout.
     */
    private val binding = NewBrandToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.NewBrandToolbar)
            .run {
                // As used here, index 5 is the title, 4 the subtitle, 0 and 2 the left and right
                // labels, and 1 and 3 their content descriptions.
                setTitle(getString(5) ?: "")
                setSubtitle(getString(4) ?: "")

                getString(0)?.let { setLeftButtonText(it) }
                getString(2)?.let { label ->
                    setRightButtonText(label)
                    // Without a right label, the button keeps whatever visibility the layout gives
                    // it.
                    setRightButtonVisible(true)
                }

                getString(1)?.let {
                    binding.leftButton.contentDescription = it
                }

                getString(3)?.let {
                    binding.rightButton.contentDescription = it
                }

                recycle()
            }
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    private fun setSubtitle(subtitle: String) {
        with(binding.subtitle) {
            text = subtitle
            // The check runs after the text is set, so an empty subtitle hides the view and leaves
            // no gap under the title.
            isVisible = text.isNotEmpty()
        }
    }

    fun getRightButton() = binding.rightButton

    fun setLeftButtonOnClick(onClick: () -> Unit) = binding.leftButton.setOnClickListener {
        onClick()
    }

    fun setLeftButtonText(@StringRes id: Int) {
        binding.leftButton.setText(id)
    }

    fun setRightButtonOnClick(onClick: () -> Unit) = binding.rightButton.setOnClickListener {
        onClick()
    }

    fun setRightButtonText(text: String) {
        binding.rightButton.text = text
    }

    fun setRightButtonVisible(isVisible: Boolean) {
        binding.rightButton.isVisible = isVisible
    }

    private fun setLeftButtonText(label: String) {
        binding.leftButton.text = label
    }
}
