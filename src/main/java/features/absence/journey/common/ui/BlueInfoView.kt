package features.absence.journey.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cyrevel.com.cyrevel.R
import app.databinding.BlueInfoBinding

/**
 * A compound view with a title, a description and a checkbox. It fills the texts from optional
 * string-resource attributes. The checkbox expands the title to unlimited lines or collapses it
 * back to its inflated line limit, relabelling itself "show less" or "show more". message reads
 * and replaces the title text.
 */
class BlueInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var message: String
        get() = binding.titleText.text.toString()
        set(value) {
            binding.titleText.text = value
        }

    private val binding: BlueInfoBinding

    init {
        binding = BlueInfoBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.blueInfoView, 0, 0
        )

        // Styleable index 1 supplies the description and index 0 the title; either is skipped when
        // it is not set.
        if (typedArray.hasValue(1)) {
            val descriptionText = typedArray.getResourceId(
                1, -1
            )
            binding.descriptionText.setText(descriptionText)
        }

        if (typedArray.hasValue(0)) {
            val titleText = typedArray.getResourceId(
                0, -1
            )
            binding.titleText.setText(titleText)
        }

        // The TypedArray must be recycled once both attributes are read.
        typedArray.recycle()

        binding.checkBox.setOnCheckedChangeListener { _, shouldExpand -> updateExpanded(shouldExpand) }
    }

    /**
     * Taken from the title's maxLines as inflated, so collapsing restores the layout's preview.
     */
    private var collapsedMaxLines: Int = binding.titleText.maxLines

    /**
     * Expanding lifts the title's line limit to Integer.MAX_VALUE. Collapsing restores the count
     * captured at inflation.
     */
    private fun updateExpanded(shouldShowMore: Boolean) {
        binding.checkBox.text = when (shouldShowMore) {
            true -> context.getString(R.string.show_less)
            false -> context.getString(R.string.show_more)
        }

        binding.titleText.maxLines = when (shouldShowMore) {
            true -> Integer.MAX_VALUE
            false -> collapsedMaxLines
        }
    }
}
