/*
 * Defines the two shift filter choices, MyShifts and AllShifts.
 */
package features.rotas.rotaplus

enum class ShiftFilterMode {
    MyShifts,
    AllShifts
}
