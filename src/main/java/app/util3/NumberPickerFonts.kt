/*
 * Applies a font resource as the typeface of a NumberPicker.
 */
package app.util3

import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.shawnlin.numberpicker.NumberPicker

object NumberPickerFonts {
    @JvmStatic
    fun setPickerFont(picker: NumberPicker, @FontRes fontId: Int) {
        val font = ResourcesCompat.getFont(picker.context, fontId)

        // ResourcesCompat.getFont can return null, in which case the picker keeps its current
        // typeface.
        if (font != null) {
            picker.typeface = font
        }
    }
}
