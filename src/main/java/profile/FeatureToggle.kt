/*
 * A single boolean switch that callers query to decide whether a feature applies.
 */
package profile

interface FeatureToggle {
    fun isEnabled(): Boolean
}
