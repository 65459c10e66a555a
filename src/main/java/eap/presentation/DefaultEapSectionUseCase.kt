package eap.presentation

import eap.repository.EapRepository
import javax.inject.Inject
import v8.Maybe

/**
 * Delegates directly to the repository.
 */
class DefaultEapSectionUseCase @Inject constructor(private val repository: EapRepository) : EapSectionUseCase {
    override fun execute(): Maybe<EapDetails> =
            repository.getDetails()
}
