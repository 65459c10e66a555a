package overtime.settings.model

/**
 * The company's overtime settings as read from the server or from the saved preferences.
 */
data class OvertimeSettingsModel(
    val overtimeEnabled: Boolean,
    val allowLoggingOwn: Boolean,
    val useOwnToil: Boolean
) {
    /** Overtime is switched on for the company. */
    val isEnabled: Boolean get() = overtimeEnabled

    /** Employees may log their own overtime. */
    val isOvertimeEnabled: Boolean get() = allowLoggingOwn

    /** Employees may take their own time off in lieu. */
    val isToilEnabled: Boolean get() = useOwnToil
}
