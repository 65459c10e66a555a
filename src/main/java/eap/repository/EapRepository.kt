package eap.repository

import dashboard.summary.EapSummary
import eap.presentation.EapDetails
import eap.presentation.EapSection
import features.eap.data.EapStructure
import legacy.cyrevel.common.AbsenceUnion
import v8.h_2
import v8.p_2

/**
 * clear() drops the cached structure so the next call fetches it again.
 */
interface EapRepository {
    fun clear()
    fun getDetails(): h_2<EapDetails>
    fun getChoice(union: AbsenceUnion): h_2<EapStructure.Choice>
    /**
     * Emits false first, then true once the structure has loaded.
     */
    fun observeCompleted(): p_2<Boolean>
    fun getDurationsFor(withBanners: Boolean): h_2<List<EapSection>>
    fun getRates(): h_2<EapSummary>
}
