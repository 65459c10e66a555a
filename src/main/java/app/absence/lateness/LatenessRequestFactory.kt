/*
 * Contract for submitting an edit to an existing lateness absence, identified by its absence id
 * and type id.
 */
package app.absence.lateness

import features.absence.common.domain.modelsV2.Duration
import io.reactivex.rxjava3.core.Completable
import java.time.LocalDate

interface LatenessRequestFactory {
    fun create(
        typeId: String,
        absenceId: String,
        date: LocalDate,
        duration: Duration.HoursAndMinutes,
        comment: String
    ): Completable
}
