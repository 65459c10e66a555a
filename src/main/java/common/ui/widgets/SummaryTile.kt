/*
 * Displays a title plus one or two values with a divider between them, each text view showing a
 * shimmering loading state until text is set. init applies optional XML styling. setDateRange and
 * setTimeOrDayOption each choose one or two strings from a pair of AbsencePoints and hand them to
 * showValues. showValues hides the right side when there is no second value and switches the views
 * to visible text.
 */
package common.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import common.formatExtensions.dayOptionText
import common.ui.setTypefaceRes
import app.databinding.SummaryTileBinding
import app.util3.LocalDateFormats.formatDateLabel
import app.util3.LocalDateFormats.formatDateTitle
import app.util3.OffsetDateTimeFormats.formatOffsetDateTimeDefault
import features.absence.common.domain.models.AbsencePoint
import features.profile.ui.absence.ShimmeringLoadingTextView
import cyrevel.com.cyrevel.R

class SummaryTile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SummaryTileBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Each attribute is applied only when the layout sets it, so unset indices keep the
        // binding's defaults; the array is recycled once all reads are done.
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.summaryTile, 0, 0
        ).apply {
            if (hasValue(8)) {
                val titleFont = getResourceId(8, -1)
                binding.title.setTypefaceRes(titleFont)
            }
            if (hasValue(10)) {
                getResourceId(10, -1)
                    .run { binding.title.setValueText(this) }
            }

            if (hasValue(11)) {
                val titleColor = getColor(11, -1)
                binding.title.setTextColor(titleColor)
            }
            if (hasValue(2)) {
                // Goes through the bodyFont setter, applying the font to both value views.
                bodyFont = getResourceId(2, -1)
            }

            if (hasValue(3)) {
                val color = getColor(3, -1)
                binding.leftText.setTextColor(color)
                binding.rightText.setTextColor(color)
            }

            if (hasValue(14)) {
                isVisible = getBoolean(14, false)
            }

            if (hasValue(13)) {
                setTitleVisible(getBoolean(13, false))
            }

            recycle()
        }
    }

    /**
     * Checked by the state setter so the title's state is left alone while setTitleVisible has
     * hidden it.
     */
    private var titleVisible = true

    // Applies the font to both values; the stored value is not updated.
    var bodyFont: Int = -1
        set(value) {
            binding.rightText.setTypefaceRes(value)
            binding.leftText.setTypefaceRes(value)
        }

    // Applies the state to the views; the stored value is not updated.
    var state: ShimmeringLoadingTextView.State =
        ShimmeringLoadingTextView.State.LOADING
        set(value) {
            if (titleVisible) binding.title.state = value
            binding.rightText.state = value
            binding.leftText.state = value
        }


    /**
     * Renders the point's left branch as its day option text in normal case and its right branch
     * as a default-formatted date-time.
     */
    private fun AbsencePoint.formatTimeOrOption(): String {
        return fold(
            {
                it.dayOption.dayOptionText(context, shouldUppercase = false)
            },
            { it.formatOffsetDateTimeDefault() }
        )
    }

    private fun showValues(left: String, right: String?) {
        setLeftText(left)

        // A null right value means a single value: both the separator and the right text are
        // hidden so no divider is left hanging.
        if (right == null) {
            binding.separator.visibility = GONE
            binding.rightText.visibility = GONE
        } else {
            binding.separator.visibility = VISIBLE
            binding.rightText.visibility = VISIBLE
            setRightText(right)
        }
        // Runs the state setter, which also takes the title out of loading when it is visible.
        state = ShimmeringLoadingTextView.State.TEXT_VISIBLE
    }


    private fun setLeftText(text: String) {
        binding.leftText.valueText = text
        binding.leftText.state = ShimmeringLoadingTextView.State.TEXT_VISIBLE
    }

    private fun setRightText(text: String) {
        binding.rightText.valueText = text
        binding.rightText.state = ShimmeringLoadingTextView.State.TEXT_VISIBLE
    }

    private fun setTitleVisible(visible: Boolean) {
        titleVisible = visible
        binding.title.isVisible = visible
    }

    fun setDateRange(start: AbsencePoint, end: AbsencePoint) {

        // Same date gives one value, formatted with formatDateTitle; same year formats the start
        // with formatDateLabel and the end with formatDateTitle; otherwise both use
        // formatDateTitle.
        val (left, right) = when {

            start.localDate == end.localDate -> Pair(
                start.localDate.formatDateTitle(),
                null
            )

            start.localDate.year == end.localDate.year -> Pair(
                start.localDate.formatDateLabel(),
                end.localDate.formatDateTitle()
            )

            else -> Pair(
                start.localDate.formatDateTitle(),
                end.localDate.formatDateTitle()
            )
        }
        showValues(left, right)
    }

    fun setTimeOrDayOption(start: AbsencePoint, end: AbsencePoint) {
        // Only a start in the day-option branch on the same date as the end collapses to one
        // value; a start in the time branch always shows two values, even on one date.
        val (left, right) = start.fold(
            fnL = { startDayOption ->

                if (start.localDate == end.localDate) {
                    Pair(
                        start.formatTimeOrOption(),
                        null
                    )
                } else {
                    Pair(
                        start.formatTimeOrOption(),
                        end.formatTimeOrOption()
                    )
                }
            },
            fnR = {
                Pair(
                    start.formatTimeOrOption(),
                    end.formatTimeOrOption()
                )
            }
        )
        showValues(left, right)
    }

    fun setTitle(title: String) {
        binding.title.valueText = title
        binding.title.state = ShimmeringLoadingTextView.State.TEXT_VISIBLE
    }
}
