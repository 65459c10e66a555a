/*
 * Invoking it returns the repository's saveSettings Completable unchanged, adding no extra work or
 * scheduling.
 */
package app.overtime

import javax.inject.Inject
import overtime.settings.repository.OvertimeRepository
import io.reactivex.rxjava3.core.Completable

class OvertimeProviderImpl @Inject constructor(
    private val repository: OvertimeRepository,
) : OvertimeProvider {
    override fun invoke(): Completable {
        return repository.saveSettings()
    }
}
