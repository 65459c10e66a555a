package overtime.settings.repository

import na.f_2
import v8.p_2

interface OvertimeApi {

    /**
     * Path is relative to the API client's base URL; each call returns a fresh request.
     */
    @f_2("overtime/settings")
    fun fetchSettings(): p_2<OvertimeSettingsDto>
}
