package features.employees.data

import androidx.annotation.Keep

/**
 * Whether the company has employee statuses switched on.
 */
@Keep
data class StatusEnabledDto(
    val enabled: Boolean = false
)
