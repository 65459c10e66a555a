package features.rotas.rotaplus

import android.content.Context
import features.shifts.domain.Shift

/**
 * Decides whether a shift has this absence status and gives the label to show for it.
 */
internal interface AbsenceStatusMapper {
    fun matches(shift: Shift): Boolean
    fun getLabel(context: Context): String
}
