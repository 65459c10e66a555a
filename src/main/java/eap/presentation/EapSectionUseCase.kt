package eap.presentation

import v8.Maybe

/**
 * Provides EAP details when available.
 */
interface EapSectionUseCase {
    fun execute(): Maybe<EapDetails>
}
