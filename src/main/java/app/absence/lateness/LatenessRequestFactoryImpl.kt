/*
 * Updates an existing lateness absence. It flattens the hours-and-minutes duration into total
 * minutes, packs that with the numeric type id, date, comment and a value read from app
 * preferences into a LatenessInput, and hands it to the repository.
 */
package app.absence.lateness

import common.settings.AppPreferences
import features.absence.common.domain.modelsV2.Duration
import b6.LatenessRepository
import io.reactivex.rxjava3.core.Completable
import java.time.LocalDate
import javax.inject.Inject

class LatenessRequestFactoryImpl @Inject constructor(
    private val repository: LatenessRepository,
    settings: AppPreferences
) : LatenessRequestFactory {

    /**
     * Read once at construction, so later preference changes are not seen by this instance.
     */
    private val workDayMinutes = settings.loggedInUserId

    override fun create(
        typeId: String,
        absenceId: String,
        date: LocalDate,
        duration: Duration.HoursAndMinutes,
        comment: String
    ): Completable {

        val hours = duration.hours
        val minutes = duration.minutes
        // For example, 1 hour 30 minutes gives 1 * 60 + 30 = 90 minutes.
        val durationMinutes = hours * 60 + minutes

        // typeId.toInt() throws NumberFormatException synchronously, before any Completable
        // exists, if typeId is not a decimal integer.
        return repository.updateAbsence(
            absenceId,
            LatenessInput(
                typeId.toInt(),
                date,
                durationMinutes,
                comment,
                workDayMinutes
            )
        )
    }
}
