/*
 * Callback contract for an absence form that reacts when the user picks an absence type.
 */
package absence

import app.absence.form.AbsenceForm
import features.absence.common.domain.models.AbsenceType

interface AbsenceTypeCallback : AbsenceForm {
    fun onAbsenceTypeSelected(absenceType: AbsenceType)
}
