/*
 * Button helpers that resolve font and colour resources through ResourcesCompat and apply them to
 * the button.
 */
package app.util3

import android.widget.Button
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

fun Button.setFont(@FontRes fontRes: Int) {
    typeface = ResourcesCompat.getFont(context, fontRes)
}

@Suppress("UNUSED")
fun Button.setTextColorRes(@ColorRes colorRes: Int) {
    // The null theme resolves the colour without theme attributes.
    setTextColor(ResourcesCompat.getColor(context.resources, colorRes, null))
}
