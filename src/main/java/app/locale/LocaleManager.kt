/*
 * Holds the app's supported locales and the current one, chosen from a language tag.
 * setCurrentLocale stores the result of localeForTag, and the is* checks and countryName compare
 * locales by equality against the fixed set; applyLocale builds a context for a given locale from
 * a copied configuration.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Locales used in the UI
 */
object LocaleManager {
    val canada: Locale = Locale.CANADA
    val ireland: Locale = Locale("en", "IE")
    val australia: Locale = Locale("en", "AU")
    val newZealand: Locale = Locale("en", "NZ")
    val uk: Locale = Locale.UK

    /**
     * Starts as UK until setCurrentLocale is called.
     */
    var currentLocale: Locale = Locale.UK
        private set

    /**
     * Returns the Locale for the given language tag.
     */
    @JvmStatic
    fun localeForTag(languageTag: String?): Locale =
        when (languageTag) {
            "en-ca" -> canada
            "en-ie" -> ireland
            "en-au" -> australia
            "en-nz" -> newZealand
            "en-gb" -> uk
            else -> uk
        }

    /**
     * Returns a context for the given Locale with the given context as a base.
     */
    @JvmStatic
    fun applyLocale(context: Context, locale: Locale): Context {
        // The JVM default becomes currentLocale, while the returned context uses the locale
        // argument.
        Locale.setDefault(currentLocale)
        return context.createLocalizedContext(locale)
    }

    @JvmStatic
    fun setCurrentLocale(languageTag: String?) {
        // localeForTag matches exact lowercase tags, so "en-GB", null or any other tag gives UK.
        currentLocale = localeForTag(languageTag)
    }

    @JvmStatic
    fun Locale.countryName(): String = when (this) {
        canada -> "Canada"
        ireland -> "Ireland"
        australia -> "Australia"
        newZealand -> "New Zealand"
        uk -> "UK"
        else -> "Other"
    }

    fun isUk(): Boolean = currentLocale == uk

    fun isAustraliaOrNewZealand(): Boolean = currentLocale == australia || currentLocale == newZealand

    fun isCanada(): Boolean = currentLocale == canada

    fun isIreland(): Boolean = currentLocale == ireland

    @JvmStatic
    private fun Context.createLocalizedContext(locale: Locale): Context {
        // Copies the configuration so the receiving context's own resources keep their locale.
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        return createConfigurationContext(config)
    }
}
