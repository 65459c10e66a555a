/*
 * Receives a chosen participant with its analytics event and, optionally, the shift slot.
 */
package features.rotas.rotaplus

import common.analytics.AnalyticsEvent

interface ParticipantSelectionListener {
    fun onParticipantSelected(
        participantVmo: ParticipantVmo,
        analyticsEvent: AnalyticsEvent,
        shift: ShiftSlot? = null)
}
