package eap.presentation

import dashboard.summary.EapSummary
import v8.Maybe

/**
 * Exposes the EAP summary, which may be absent.
 */
interface SettingsSource {
    val settings: Maybe<EapSummary>
}
