/*
 * Holds the overtime enabled flag and two per-user permission flags.
 */
package app.overtime

data class OvertimeSettings(
    val isEnabled: Boolean,
    val canLogOwn: Boolean,
    val canUseOwnToil: Boolean,
)
