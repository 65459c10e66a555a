/*
 * Three-state flag where only YES counts as enabled; fromBoolean never yields UNCERTAIN.
 */
package features.employees.data

enum class FeatureEnabled {
    YES, NO, UNCERTAIN;

    val isYes: Boolean
        get() = (YES == this)

    val enabled: Boolean
        get() = isYes

    companion object {

        fun fromBoolean(isYes: Boolean): FeatureEnabled {
            return if (isYes) YES else NO
        }

    }
}
