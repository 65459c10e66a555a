/*
 * Flags a conflict for one employee id, matching any shift whose participant user id equals it,
 * labelled with the deleted-worker string.
 */
package features.rotas.rotaplus

import android.content.Context
import cyrevel.com.cyrevel.R
import features.shifts.domain.Shift

data class DeletedEmployeeConflict(override val employeeId: String) : ShiftConflictBase(employeeId) {

    override fun getLabel(context: Context): String {
        return context.getString(R.string.Assigned_worker_has_been_deleted)
    }

    override fun matches(shift: Shift): Boolean {
        return employeeId == shift.participant.userId
    }
}
