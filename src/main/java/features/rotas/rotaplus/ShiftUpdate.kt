/*
 * Plain enum of two shift update kinds with no data attached.
 */
package features.rotas.rotaplus

enum class ShiftUpdate {
    Reassigned, RequestResent
}
