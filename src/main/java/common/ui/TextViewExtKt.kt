/*
 * Extension helpers that set a TextView's text, color or font from resources and restyle parts of
 * a string with spans. The span helpers build a new SpannableString from the plain text and locate
 * each part by its first occurrence, so earlier spans on the view are replaced.
 */
package common.ui

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.util3.getQuantityStringWithDecimal
import legacy.cyrevel.common.StyledTypefaceSpan

fun TextView.setTextColorRes(@ColorRes colorRes: Int) = setTextColor(
	ContextCompat.getColor(
		context,
		colorRes
	)
)

/**
 * Each entry must occur in text and only its first occurrence is resized. For example, text "Total
 * 42 kg" with entry "42" spans 6 to 8 at proportion times the normal size.
 */
fun TextView.setRelativeSizeSpans(
	text: String,
	relativeSizeSpans: List<String>,
	proportion: Float
) {
	val spannableString = SpannableString(text)
	
	for (span in relativeSizeSpans) {
		val index = text.indexOf(span)
		val end = index + span.length
		
		spannableString.setSpan(
			RelativeSizeSpan(proportion),
			index,
			end,
			Spanned.SPAN_INCLUSIVE_INCLUSIVE
		)
	}
	
	this.text = spannableString
}

/**
 * Applies a font resources onto a SpannableString in TextView
 */
fun TextView.setSpanFontRes(text: String, spanText: String, @FontRes fontResId: Int) {
	// Throws if the font cannot be loaded, because the result is asserted non-null.
	return setSpanTypeface(text, spanText, ResourcesCompat.getFont(context, fontResId)!!)
}

/**
 * Applies a typeface onto a SpannableString in TextView
 */
fun TextView.setSpanTypeface(text: String, spanText: String, typeface: Typeface) {
	// Only the first occurrence of spanText is styled, and spanText must occur in text.
	val startIndex = text.indexOf(spanText)
	val endIndex = startIndex + spanText.length
	val spannableStringAlternate = SpannableString(text)
	val span = StyledTypefaceSpan(typeface)
	spannableStringAlternate.setSpan(span, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
	this.text = spannableStringAlternate
}

fun TextView.setTypefaceRes(@FontRes fontResId: Int) {
	typeface = ResourcesCompat.getFont(context, fontResId)
}

/**
 * Passes a Float quantity to getQuantityStringWithDecimal, unlike setQuantityText, which takes an
 * Int.
 */
fun TextView.setPluralsText(@PluralsRes stringResId: Int, decimalPlace: Float) {
	text = resources.getQuantityStringWithDecimal(stringResId, decimalPlace)
}

/**
 * quantity picks the plural form and args fill the format, so the count must be repeated in args
 * if the string shows it, for example quantity 3 with args 3.
 */
fun TextView.setQuantityText(@PluralsRes stringResId: Int, quantity: Int, vararg args: Any) {
	text = resources.getQuantityString(stringResId, quantity, *args)
}

fun TextView.setFormattedText(@StringRes resId: Int, vararg args: Any) {
	text = resources.getString(resId, *args)
}
