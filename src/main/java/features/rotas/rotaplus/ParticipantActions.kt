/*
 * Callbacks for a participant tap and for a message request.
 */
package features.rotas.rotaplus

interface ParticipantActions {
    fun onParticipantClicked(participant: ParticipantVmo)
    fun onMessage(personUrl: String?)
}
