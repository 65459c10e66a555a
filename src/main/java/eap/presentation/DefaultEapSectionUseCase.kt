/*
 * Returns the repository's details stream as is, with no mapping, caching or scheduling added.
 */
package eap.presentation

import eap.repository.EapRepository
import javax.inject.Inject
import io.reactivex.rxjava3.core.Maybe

class DefaultEapSectionUseCase @Inject constructor(private val repository: EapRepository) : EapSectionUseCase {
    override fun execute(): Maybe<EapDetails> =
            repository.getDetails()
}
