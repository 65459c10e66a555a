/*
 * Builds a toolbar from an inflated layout holding a title, an optional subtitle, a close view and
 * a right button. Construction binds the child views first and then applies styled XML attributes
 * for the title, icons, text colors and background, so every setter relies on the bound views.
 * Color setters take color resource ids and resolve them through ContextCompat, not raw color
 * ints. Callers get the close and right views directly, change their text and click handling, and
 * show or hide the subtitle based on its content.
 */
package common.ui.widgets.brandToolbar

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import cyrevel.com.cyrevel.R
import legacy.cyrevel.customviews.AutoResizeTextView

class BrandToolbar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attributeSet, defStyle) {

    private lateinit var titleView: AutoResizeTextView
    private lateinit var subtitleView: AutoResizeTextView
    private lateinit var closeView: TextView
    private lateinit var rightButton: TextView

    private fun applyBackground(array: TypedArray) {
        // Falls back to the Blue1 resource both when the attribute is missing and inside
        // getResourceId, so the toolbar always gets a background color.
        if (array.hasValue(3)) {
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    array.getResourceId(3, R.color.Blue1)
                )
            )
        } else {
            setBackgroundColor(ContextCompat.getColor(context, R.color.Blue1))
        }
    }

    private fun applyRightButton(array: TypedArray) {
        if (array.hasValue(0)) {
            setLeftIconRes(
                array.getResourceId(
                    0,
                    R.string.fonticon_cross_circle
                )
            )
        }
        // Index 4 supplies one shared color resource for the right button, the close view and the
        // title, with White as the default.
        setRightButtonTextColor(array.getResourceId(4, R.color.White))
    }

    private fun applyCloseButton(array: TypedArray) {
        if (array.hasValue(1)) {
            setOverflowFontRes(
                array.getResourceId(
                    1,
                    R.string.fonticon_kebab_menu
                )
            )
        }
        setCloseTextColor(array.getResourceId(4, R.color.White))
    }

    private fun applyTitle(array: TypedArray) {
        setTitle(array.getString(2))
        setTitleTextColor(array.getResourceId(4, R.color.White))
    }

    private fun inflateLayout() {
        inflate(context, R.layout.view_branded_toolbar, this)
        titleView = findViewById(R.id.title_TV)
        subtitleView = findViewById(R.id.subtitle_TV)
        closeView = findViewById(R.id.close_TV)
        rightButton = findViewById(R.id.right_TV)
    }

    private fun readAttributes(attributeSet: AttributeSet?) {
        val obtainStyledAttributes =
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.BrandToolbar, 0, 0)
        try {
            applyTitle(obtainStyledAttributes)
            applyRightButton(obtainStyledAttributes)
            applyCloseButton(obtainStyledAttributes)
            applyBackground(obtainStyledAttributes)
        } finally {
            // Recycled in finally so the typed array is released even if an apply step throws.
            obtainStyledAttributes.recycle()
        }
    }

    fun getCloseView(): View = closeView

    fun getRightButtonView(): View = rightButton

    fun hideRightButton() {
        // INVISIBLE keeps the button's layout space so neighbouring views hold their positions,
        // and clickability is dropped so the hidden view ignores taps.
        rightButton.visibility = View.INVISIBLE
        rightButton.isClickable = false
    }

    fun setCloseButtonFontRes(@StringRes i : Int) {
        closeView.text = resources.getString(i)
    }

    fun setCloseClickable(isClickable: Boolean) {
        closeView.isClickable = isClickable
    }

    fun setCloseTextColor(@ColorRes i: Int) {
        // The argument must be a color resource id, which ContextCompat resolves against the
        // current context.
        closeView.setTextColor(ContextCompat.getColor(context, i));
    }

    fun setLeftIconRes(@StringRes i : Int) {
        closeView.text = resources.getString(i)
    }

    fun setOnCloseClicked(onPress: (View) -> Unit) {
        closeView.setOnClickListener{ view -> onPress.invoke(view)}
    }

    fun setOverflowFontRes(@StringRes id: Int) {
        rightButton.text = resources.getString(id)
        // Setting an icon also makes the button visible and clickable again, undoing
        // hideRightButton.
        rightButton.visibility = View.VISIBLE
        rightButton.isClickable = true
    }

    fun setRightButtonClickable(isClickable: Boolean) {
        rightButton.isClickable = isClickable
    }

    fun setRightButtonColorRes(@ColorRes i: Int) {
        rightButton.setTextColor(ContextCompat.getColor(context, i))
    }

    fun setRightButtonOnClickListener(onPress: (View) -> Unit) {
        rightButton.setOnClickListener{ view -> onPress.invoke(view) }
    }

    fun setRightButtonTextColor(@ColorRes i: Int) {
        rightButton.setTextColor(ContextCompat.getColor(context, i));
    }

    fun setSubTitleContentDescription(str: String?) {
        subtitleView.contentDescription = str
    }

    fun setSubtitle(str: String?) {
        // Null or empty text removes the subtitle from the layout with GONE; for example ""
        // collapses it while "Draft" shows it.
        if (str?.isNotEmpty() == true) {
            subtitleView.visibility = View.VISIBLE
        } else {
            subtitleView.visibility = View.GONE
        }
        subtitleView.text = str
    }

    fun setTitle(str: String?) {
        titleView.text = str
    }

    fun setTitleContentDescription(str: String?) {
        titleView.contentDescription = str
    }

    fun setTitleTextColor(@ColorRes i: Int) {
        titleView.setTextColor(ContextCompat.getColor(context, i))
    }

    companion object {
    }

    init {
        // Views are bound before attributes are read because each apply step writes into these
        // lateinit fields.
        inflateLayout()
        readAttributes(attributeSet)
    }
}
