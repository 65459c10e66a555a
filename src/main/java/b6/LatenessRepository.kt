/*
 * Contract for reading and writing lateness records as RxJava types. The implementation hands the
 * first String parameter of both write methods and of getLatenessByGuid on as a request URL.
 */
package b6

import app.absence.lateness.LatenessInput
import app.absence.lateness.LatenessSummary
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate

interface LatenessRepository {
    /**
     * The duration arrives as hours and minutes; the implementation sends it as total minutes.
     */
    fun createAbsence(
        it: String,
        absenceDate: LocalDate,
        duration: Duration.HoursAndMinutes,
        description: String
    ): Completable

    fun updateAbsence(it: String, updateLatenessInput: LatenessInput): Completable

    fun getLateness(employeeId: Int, employeeLatenessGuid: String): Single<BaseAbsence.Lateness>

    /**
     * The period is a date, and the implementation sends its ISO text.
     */
    fun getLatenessSummary(employeeId: Int, period: LocalDate): Single<LatenessSummary>

    fun getLatenessByGuid(it: String): Single<BaseAbsence.Lateness>
}
