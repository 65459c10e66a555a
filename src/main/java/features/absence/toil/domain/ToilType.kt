/*
 * Lists the two kinds a Toil can be, OVERTIME or TAKEN.
 */
package features.absence.toil.domain

enum class ToilType {
    OVERTIME,
    TAKEN
}
