/*
 * Enabled only when the locale manager reports Australia or New Zealand.
 */
package profile

import app.locale.LocaleManager

class FeatureToggleImpl : FeatureToggle {
    override fun isEnabled(): Boolean = LocaleManager.isAustraliaOrNewZealand()
}
