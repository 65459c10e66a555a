/*
 * The five filter chips that ShiftListFilter maps to bits, with All meaning none.
 */
package features.rotas.rotaplus

enum class ShiftListFilterChip { All, Pending, Accepted, Declined, Conflicts }
