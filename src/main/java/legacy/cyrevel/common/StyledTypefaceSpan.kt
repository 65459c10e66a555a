/*
 * Applies a given typeface to spanned text for both drawing and measuring, faking bold or italic
 * when the current paint style asks for one the new typeface lacks.
 */
package legacy.cyrevel.common

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class StyledTypefaceSpan(
	private val typeface: Typeface
) : TypefaceSpan("") {

	override fun updateDrawState(paint: TextPaint) {
		applyStyleToPaint(paint, typeface)
	}

	override fun updateMeasureState(paint: TextPaint) {
		applyStyleToPaint(paint, typeface)
	}

	companion object {

		private fun applyStyleToPaint(paint: Paint, newTypeface: Typeface) {
			val oldStyle = paint.typeface?.style ?: 0
			// Keeps only style bits the new typeface lacks, for example old BOLD_ITALIC with new
			// NORMAL gives both, while old BOLD with new BOLD gives none.
			val fake = oldStyle and newTypeface.style.inv()

			if (fake and Typeface.BOLD != 0) {
				paint.isFakeBoldText = true
			}

			if (fake and Typeface.ITALIC != 0) {
				paint.textSkewX = -0.25f
			}

			paint.typeface = newTypeface
		}

	}

}
