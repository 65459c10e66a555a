/*
 * Contract for shift list filters: a label rendered with a Context, and a match test for each
 * shift.
 */
package features.rotas.rotaplus

import android.content.Context
import features.shifts.domain.Shift

/**
 * Something a shift list can be filtered by: it has a label to show and tells which shifts it
 * applies to.
 */
interface RotaFilterOption {
    fun getLabel(context: Context): String

    fun matches(shift: Shift): Boolean
}
