/*
 * Contract for loading the list of sections, which may complete empty.
 */
package eap.presentation

import io.reactivex.rxjava3.core.Maybe

interface EapSectionsUseCase {
    fun execute(): Maybe<List<EapSection>>
}
