/*
 * Activity helpers for hiding the keyboard and resolving strings in a locale chosen by language
 * tag, via LocaleManager.localeForTag, without changing the activity's own configuration.
 */
package app.util3

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import app.locale.LocaleManager

val Activity.contentView: View get() = findViewById(android.R.id.content)

/**
 * Hides the soft input keyboard.
 */
fun Activity.hideKeyboard(view: View? = null) {
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Picks the token from the given view, else the focused view, else the content view, so a call
    // without a view still has a window to act on.
    val windowToken: IBinder? = view?.windowToken ?: window.currentFocus?.windowToken ?: contentView.windowToken
    inputManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Returns a plural string in a given language tag.
 */
fun Activity.getQuantityStringInLocale(
    @PluralsRes id: Int,
    quantity: Int,
    languageTag: String
): String {
    val config = Configuration(resources.configuration)
    config.setLocale(LocaleManager.localeForTag(languageTag))
    // Quantity is passed twice: once to choose the plural form and once to fill the string's
    // format argument.
    return createConfigurationContext(config).resources.getQuantityString(id, quantity, quantity)
}

/**
 * Returns a string in a given language tag.
 */
fun Activity.getStringInLocale(@StringRes id: Int, languageTag: String): String {
    val config = Configuration(resources.configuration)
    config.setLocale(LocaleManager.localeForTag(languageTag))
    return createConfigurationContext(config).resources.getString(id)
}
