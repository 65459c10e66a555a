/*
 * Three outcomes of an accept or decline attempt, including an error.
 */
package features.rotas.rotaplus

enum class AcceptDeclineResponse { Accepted, Declined, Error }
