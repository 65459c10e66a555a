/*
 * Declares the remote sickness calls, each returning an RxJava Single that emits one mapped result
 * or an error. AbsenceRepository implements it on top of SicknessApi.
 */
package app.absence.data

import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.sickness.domain.SicknessListWithDuration
import java.time.LocalDate
import io.reactivex.rxjava3.core.Single

interface AbsenceRemoteSource {
    /**
     * Each call returns a Single stream of the mapped result.
     */
    fun getSickness(href: String): Single<BaseAbsence.Sickness>
    fun getSicknessByDate(date: String, userId: Int): Single<BaseAbsence.Sickness>
    fun getSicknessPage(userId: Int, date: LocalDate): Single<SicknessListWithDuration>
    /**
     * range is start point, end point and ongoing flag, in that order. In AbsenceRepository the
     * Single emits the created record's upload link href, or an empty string.
     */
    fun updateAbsence(
        userId: String,
        range: Triple<Absence.Point, Absence.Point, Boolean>,
        duration: Duration?,
        description: String
    ): Single<String>
}
