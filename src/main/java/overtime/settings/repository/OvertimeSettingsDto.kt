package overtime.settings.repository

import com.google.gson.annotations.SerializedName

/**
 * Body of GET overtime/settings; a flag missing from the JSON reads as false.
 */
class OvertimeSettingsDto(
    @SerializedName("overtimeEnabled")
    val overtimeEnabled: Boolean = false,
    @SerializedName("allowLoggingOwn")
    val allowLoggingOwn: Boolean = false,
    @SerializedName("useOwnToil")
    val useOwnToil: Boolean = false
)
