/*
 * Exposes the repository's rates as settings; getRates is called on every read of the property.
 */
package eap.presentation

import dashboard.summary.EapSummary
import eap.repository.EapRepository
import javax.inject.Inject
import io.reactivex.rxjava3.core.Maybe

class DefaultSettingsSource @Inject constructor(private val repository: EapRepository) : SettingsSource {
    override val settings: Maybe<EapSummary>
        get() = repository.getRates()
}
