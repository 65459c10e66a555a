/*
 * Contract for loading one employee's lateness, either without a day limit or limited to a number
 * of days.
 */
package app.absence.lateness

import features.absence.common.domain.modelsV2.BaseAbsence
import io.reactivex.rxjava3.core.Single

interface LatenessQuery {
    fun getLatenessesForEmployee(guid: String): Single<BaseAbsence.Lateness>
    fun getLatenessesForDays(days: Int, guid: String): Single<BaseAbsence.Lateness>
}
