/*
 * Declares conflict loading and absence approval, both emitting an AbsenceNotification from
 * notification parameters.
 */
package absence.notification

import io.reactivex.rxjava3.core.Single

interface AbsenceActions {
    fun loadConflicts(params: Map<String, String>): Single<AbsenceNotification>
    fun approveAbsence(params: Map<String, String>): Single<AbsenceNotification>
}
