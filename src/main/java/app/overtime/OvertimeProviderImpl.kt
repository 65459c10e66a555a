package app.overtime

import javax.inject.Inject
import overtime.settings.repository.OvertimeRepository
import v8.a_2

class OvertimeProviderImpl @Inject constructor(
    private val repository: OvertimeRepository,
) : OvertimeProvider {
    /**
     * Returns the result of OvertimeRepository.saveSettings unchanged, with no extra logic.
     */
    override fun invoke(): a_2 {
        return repository.saveSettings()
    }
}
