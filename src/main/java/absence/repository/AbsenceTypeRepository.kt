/*
 * Declares reactive lookups of absence types for a profile, one as a Single and one as an
 * Observable.
 */
package absence.repository

import features.absence.common.domain.models.AbsenceType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface AbsenceTypeRepository {
    fun fetchAbsenceTypes(profileId: String): Single<List<AbsenceType>>
    fun fetchAbsenceTypesSingle(profileId: String): Observable<List<AbsenceType>>
}
