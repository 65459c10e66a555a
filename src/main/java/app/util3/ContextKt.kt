package app.util3

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.text.HtmlCompat
import cyrevel.com.cyrevel.R

/**
 * Will make a service make an accessibility announcement.
 */
fun Context.announceResource(@StringRes stringRes: Int) {
    announceText(getString(stringRes))
}

/**
 * Will make a service make an accessibility announcement.
 */
fun Context.announceText(text: String) {
    (getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).run {
        // No event is built or sent while accessibility is off.
        if (isEnabled) {
            AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                .apply { getText().add(text) }
                .also { event -> sendAccessibilityEvent(event) }
        }
    }
}

/**
 * Get and tint a drawable.
 */
fun Context.getTintedDrawable(@DrawableRes drawableRes: Int, @ColorRes tintRes: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableRes)?.apply {
        // SRC_IN keeps the drawable's shape and replaces its colours with the tint.
        colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ContextCompat.getColor(this@getTintedDrawable, tintRes),
            BlendModeCompat.SRC_IN
        )
    }
}

/**
 * Format a string resource with arguments and then format using Html, this function returns
 * formatted text.
 */
fun Context.getFormattedHtml(@StringRes id: Int, vararg args: Any?): CharSequence {
    // Arguments are inserted before HTML parsing, so markup inside arguments is parsed as HTML
    // too.
    return HtmlCompat.fromHtml(String.format(getString(id), *args), HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * Maps the "Personal_carers_leave" leave type label to the "Personal_carers" label,
 * other labels are returned unchanged.
 */
fun Context.mapLeaveTypeLabel(label: String): String {
    return when {
        // Compares against the localized string, so the label must come from the same locale's
        // resources.
        label == getString(R.string.Personal_carers_leave) -> getString(R.string.Personal_carers)
        else -> label
    }
}
