/*
 * Compound view that shows a header and a body. Each group uses three text views plus a separator,
 * and which views are visible depends on whether a single-line text, a multi-line text or both are
 * given. XML attributes are read once in init and pushed through the property setters, which
 * restyle all three views of a group together. setHeader and setContent hold the visibility rules,
 * and setTitle and setBody are single-text shortcuts to them.
 */
package common.ui.widgets.tiles

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import cyrevel.com.cyrevel.R
import common.ui.setTypefaceRes
import app.databinding.ViewTilesSummaryTileBinding

class SummaryTile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with this tile as parent, so the layout's views are attached to it. Property
     * initializers and init run in declaration order, so this must come before anything that
     * touches the views.
     */
    private val binding: ViewTilesSummaryTileBinding = ViewTilesSummaryTileBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * The initializer stores the font without running the setter, so title views receive it only
     * when the styled attribute names a font or the property is assigned later.
     */
    private var titleFont: Typeface? = ResourcesCompat.getFont(context, R.font.galano_grotesque)
        set(value) {
            field = value
            applyTitleFont()
        }

    /**
     * The setter passes its value unchanged to setTextColor on all three title views; init assigns
     * it an already resolved colour from getColor.
     */
    @ColorRes
    var titleTextColor: Int = R.color.grey_text
        set(value) {
            field = value
            binding.apply {
                title1Text.setTextColor(value)
                title2Text.setTextColor(value)
                title3Text.setTextColor(value)
            }
        }

    /**
     * Like titleFont, the initializer skips the setter; the editable assignment at the end of init
     * calls applyBodyFont, so the body views always get bodyFont.
     */
    var bodyFont: Typeface? = ResourcesCompat.getFont(context, R.font.galano_grotesque)
        set(value) {
            field = value
            applyBodyFont()
        }

    @ColorRes
    var bodyTextColor: Int = R.color.Dark_grey_new_branding
        set(value) {
            field = value
            binding.apply {
                body1Text.setTextColor(value)
                body2Text.setTextColor(value)
                body3Text.setTextColor(value)
            }
        }

    /**
     * Sizes are in pixels because the setters use COMPLEX_UNIT_PX; init converts its dp fallback
     * to pixels before assigning.
     */
    var titleTextSize: Float = 0f
        set(value) {
            field = value
            binding.apply {
                title1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
                title2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
                title3Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
            }
        }

    var bodyTextSize: Float = 0f
        set(value) {
            field = value
            binding.apply {
                body1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
                body2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
                body3Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
            }
        }

    /**
     * Assigning this flag reapplies the current body font to the three body views.
     */
    var editable: Boolean = false
        set(value) {
            field = value
            applyBodyFont()
        }

    /**
     * Gives callers direct access to the body separator view; titleSeparator below does the same
     * for the header.
     */
    val bodySeparator: TextView
        get() = binding.bodySeparatorText

    val titleSeparator: TextView
        get() = binding.titleSeparatorText

    init {
        // Numeric arguments are indices into the summary tile's styleable attribute array
        context.theme
            .obtainStyledAttributes(attrs, R.styleable.summaryTile, 0, 0)
            .apply {
                // Indices 6 and 7 feed setHeader before any styling; when both are null, every
                // header view is hidden.
                setHeader(getString(6),
                    getString(7))

                // Font loading is skipped in the layout editor preview. A missing attribute
                // returns -1, which fails the > 0 check and leaves the initial font in place.
                if (!isInEditMode) {
                    val titleFontId = getResourceId(9, -1)
                    if (titleFontId > 0) {
                        titleFont = ResourcesCompat.getFont(context, titleFontId)
                    }
                }

                // Falls back to 13dp converted with the system display metrics; at a density of
                // 2.0 that is 26 pixels.
                titleTextSize = getDimension(
                    12,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        13F,
                        Resources.getSystem().displayMetrics))

                titleTextColor = getColor(
                    11,
                    ResourcesCompat.getColor(this@SummaryTile.resources, R.color.Dark_grey_new_branding, null))

                // showSeparator is left null here, so the body separator appears only when both
                // texts are non-empty.
                setContent(getString(0),
                    getString(1))

                if (!isInEditMode) {
                    val bodyFontId = getResourceId(2, -1)
                    if (bodyFontId > 0) {
                        bodyFont = ResourcesCompat.getFont(context, bodyFontId)
                    }
                }

                bodyTextSize = getDimension(
                    4,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        13F,
                        Resources.getSystem().displayMetrics))

                bodyTextColor = getColor(
                    3,
                    ResourcesCompat.getColor(this@SummaryTile.resources, R.color.Dark_grey_new_branding, null))

                // Its setter runs applyBodyFont, so the body font reaches the views even when no
                // font attribute was given.
                editable = getBoolean(5, false)

                // The TypedArray must be recycled once read, and no attribute may be read from it
                // after this call.
                recycle()
            }
    }

    private fun applyBodyFont() {
        binding.apply {
            body1Text.typeface = bodyFont
            body2Text.typeface = bodyFont
            body3Text.typeface = bodyFont
        }
    }

    private fun applyTitleFont() {
        binding.apply {
            title1Text.typeface = titleFont
            title2Text.typeface = titleFont
            title3Text.typeface = titleFont
        }
    }

    /**
     * body1 shows singleLine alone, while body2 and body3 show singleLine and multiLineTitle
     * together whenever multiLineTitle is non-null. Example: ("A", "B") hides body1 and shows
     * body2 "A", body3 "B" and the separator; ("A") shows only body1. A non-null showSeparator
     * overrides the non-empty check.
     */
    fun setContent(
        singleLine: String?,
        multiLineTitle: String? = null,
        showSeparator: Boolean? = null) {

        binding.apply {
            body1Text.text = singleLine
            body2Text.text = singleLine
            body3Text.text = multiLineTitle
            body1Text.visibility = titleVisibility(singleLine, multiLineTitle)
            val visibility = bodyVisibility(multiLineTitle)
            body2Text.visibility = visibility
            bodySeparatorText.visibility = if (showSeparator ?: (!singleLine.isNullOrEmpty() && !multiLineTitle.isNullOrEmpty())) VISIBLE else GONE
            body3Text.visibility = visibility
        }
    }

    /**
     * Uses the same scheme as setContent, but the separator follows multiLine and is hidden
     * together with title3 when multiLine is null or equals singleLine. Example: ("X", "X") hides
     * title1 and shows only title2 "X"; ("X", "Y") shows title2, the separator and title3.
     */
    fun setHeader(singleLine: String?, multiLine: String? = null) {
        binding.apply {
            title1Text.text = singleLine
            title2Text.text = singleLine
            title3Text.text = multiLine
            title1Text.visibility = titleVisibility(singleLine, multiLine)
            val visibility = bodyVisibility(multiLine)
            title2Text.visibility = visibility
            titleSeparatorText.visibility = visibility
            title3Text.visibility = visibility
            // && binds before ||, so this reads: multiLine is null, or singleLine is non-null and
            // equal to multiLine, which keeps the same text from showing twice.
            if (multiLine == null || singleLine != null && singleLine == multiLine) {
                titleSeparatorText.visibility = GONE
                title3Text.visibility = GONE
            }
        }
    }

    /**
     * Visible only in the single-text case. Both texts null hides it, and any multi-line text
     * moves the single text to the second view.
     */
    private fun titleVisibility(singleLineTitle: String?, multiLineTitle: String?) =
        if (singleLineTitle != null && multiLineTitle == null) VISIBLE else GONE

    private fun bodyVisibility(multiLineTitle: String?) =
        if (multiLineTitle != null) VISIBLE else GONE

    /**
     * Does not update the bodyFont property, so a later editable or bodyFont assignment puts
     * bodyFont back over this font.
     */
    fun setBodyFont(@FontRes fontRes: Int) {
        binding.apply {
            body1Text.setTypefaceRes(fontRes)
            body2Text.setTypefaceRes(fontRes)
            body3Text.setTypefaceRes(fontRes)
        }
    }

    /**
     * Needs a different JVM name because the bodyTextColor property already generates
     * setBodyTextColor(int); this colours the views without changing the stored property.
     */
    @JvmName("setBodyTextColorFun")
    fun setBodyTextColor(color: Int) {
        binding.apply {
            body1Text.setTextColor(color)
            body2Text.setTextColor(color)
            body3Text.setTextColor(color)
        }
    }

    /**
     * multiLineTitle is null here, so a non-null content shows only body1 and the separator stays
     * hidden.
     */
    fun setBody(content: String?) {
        setContent(content)
    }

    /**
     * multiLine is null here, so a non-null title shows only title1.
     */
    fun setTitle(title: String?) {
        setHeader(title)
    }

    companion object {
        /**
         * Factory for use from code. init runs with null attrs, so its fallbacks apply first; then
         * the title colour is set to Grey and the body size to 16dp in pixels.
         */
        fun create(context: Context) = SummaryTile(context).apply {
            titleTextColor = ResourcesCompat.getColor(context.resources, R.color.Grey, null)
            bodyTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, Resources.getSystem().displayMetrics)
        }
    }
}
