/*
 * Shows one scrollable page of a section: an image with optional side spacers above a vertical
 * list of text blocks. Callers set forSelf first, then append blocks in order with addBlock.
 * Titled blocks become collapsible views that may start expanded, and the rest become plain text.
 * When a collapsible block finishes expanding, the page scrolls to bring it into view.
 */
package features.eap.ui

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.DrawableRes
import cyrevel.com.cyrevel.R
import common.ui.ViewOffsets
import common.ui.widgets.CollapsibleTextBlockView
import eap.presentation.EapSection
import formatting.HtmlTextFormatter

class EapSectionPageView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

	private val imageView: ImageView
	private val imageSpacerLeft: View
	private val imageSpacerRight: View
	private val container: ViewGroup

	/**
	 * applyExpandedState reads this as each block is added, so it must be set before addBlock;
	 * null expands no block.
	 */
	var forSelf: Boolean? = null

	init {
		inflate(context, R.layout.view_eap_section_page, this)

		imageView = findViewById(R.id.eap_section_image)
		imageSpacerLeft = findViewById(R.id.eap_section_imageSpacer_left)
		imageSpacerRight = findViewById(R.id.eap_section_imageSpacer_right)
		container = findViewById(R.id.eap_section_container)

		// Stretches the content to the viewport height when it is shorter than the screen.
		isFillViewport = true

		if (isInEditMode) {
			addBlock("SectionA", EapSection.EapBlock("Title 1", "Body 1"), 0)
			addBlock("SectionA", EapSection.EapBlock("Title 2", "Body 2"), 1)
		}
	}

	private fun applyExpandedState(view: CollapsibleTextBlockView?, sectionName: String, blockIndex: Int) {
		if (view == null) return
		val forSelf = forSelf
		// Only the Sickness section auto-expands: block 0 when forSelf is true, block 1 when it is
		// false. With forSelf null, block 0 sees false and block 1 sees !true, so both stay
		// collapsed.
		val isAutoExpanded = sectionName == "Sickness" && (
				(blockIndex == 0 && (forSelf ?: false)) ||
						(blockIndex == 1 && !(forSelf ?: true))
				)
		view.setExpandedWithAnim(isAutoExpanded)
	}

	fun addBlock(sectionName: String, block: EapSection.EapBlock, blockIndex: Int) {
		if (block.title != null) {
			// Inflated without attaching so the container's layout params apply; addView below
			// appends it after earlier blocks.
			val view = LayoutInflater.from(context).inflate(R.layout.view_collapsable_text_block, container, false) as CollapsibleTextBlockView
			view.setTitleAndText(block.title, HtmlTextFormatter.format(block.body))
			view.onExpandedAnimationFinishedListener = {
				val relativeLocation: Point = ViewOffsets.computeOffset(view, this)
				this.smoothScrollTo(relativeLocation.x, relativeLocation.y)
			}
			applyExpandedState(view, sectionName, blockIndex)
			container.addView(view)
		} else {
			val view = LayoutInflater.from(context).inflate(R.layout.view_info_text_block, container, false) as TextView
			view.text = HtmlTextFormatter.format(block.body)
			container.addView(view)
		}
	}

	fun setImage(@DrawableRes image: Int) {
		imageView.setImageResource(image)
	}

	fun setUseImageMargins(useImageMargins: Boolean) {
		val visibility = if (useImageMargins) View.VISIBLE else View.GONE
		imageSpacerLeft.visibility = visibility;
		imageSpacerRight.visibility = visibility;
	}
}
