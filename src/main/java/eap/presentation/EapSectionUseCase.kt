/*
 * Contract for loading EAP details, which may complete without a value.
 */
package eap.presentation

import io.reactivex.rxjava3.core.Maybe

interface EapSectionUseCase {
    fun execute(): Maybe<EapDetails>
}
