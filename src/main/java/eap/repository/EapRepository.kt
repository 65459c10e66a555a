/*
 * Declares the EAP data operations in RxJava types: the getters return a Maybe, which can complete
 * empty, while observeCompleted returns a Single of Boolean, and clear takes no arguments.
 */
package eap.repository

import dashboard.summary.EapSummary
import eap.presentation.EapDetails
import eap.presentation.EapSection
import features.eap.data.EapStructure
import legacy.cyrevel.common.AbsenceUnion
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface EapRepository {
    fun clear()
    fun getDetails(): Maybe<EapDetails>
    fun getChoice(union: AbsenceUnion): Maybe<EapStructure.Choice>
    fun observeCompleted(): Single<Boolean>
    fun getDurationsFor(withBanners: Boolean): Maybe<List<EapSection>>
    fun getRates(): Maybe<EapSummary>
}
