package eap.presentation

import v8.Maybe

/**
 * Provides the EAP sections, possibly absent.
 */
interface EapSectionsUseCase {
    fun execute(): Maybe<List<EapSection>>
}
