/*
 * Declares a single on/off flag whose injectable default implementation always reports disabled.
 */
package app.di2

import javax.inject.Inject

interface FeatureFlags {
    val isEnabled: Boolean

    class DefaultFeatureFlags @Inject constructor() : FeatureFlags {
        override val isEnabled: Boolean = false
    }
}
