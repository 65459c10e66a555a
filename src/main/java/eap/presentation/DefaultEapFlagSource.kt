/*
 * Exposes the repository's completed flag as the enabled state, passing its Single through
 * unchanged.
 */
package eap.presentation

import eap.repository.EapRepository
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class DefaultEapFlagSource @Inject constructor(private val repository: EapRepository) : EapFlagSource {
    override fun observeEnabled(): Single<Boolean> = repository.observeCompleted()
}
