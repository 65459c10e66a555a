/*
 * Error kinds matched against viewModel.errors in the participant detail fragment.
 */
package features.rotas.rotaplus

enum class ShiftParticipantError {
    Reassign,
    GetEmployees,
    ResendRequest,
    RefetchShift
}
