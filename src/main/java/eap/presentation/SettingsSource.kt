/*
 * Contract exposing the EAP summary as a Maybe that may complete empty.
 */
package eap.presentation

import dashboard.summary.EapSummary
import io.reactivex.rxjava3.core.Maybe

interface SettingsSource {
    val settings: Maybe<EapSummary>
}
