/*
 * Implements AbsenceRequestApi by sending each kind of request to one of five injected
 * collaborators. Time off in lieu and overtime periods become local date-time records sent through
 * ToilSource, and the single result is dropped with ignoreElement. A holiday is posted first, and
 * the id of the returned reference is then used to create per-year duration deductions. Generic
 * absence, lateness and sickness are forwarded directly; lateness rejects non-hour durations
 * before any call.
 */
package app.absence.request2

import absence.dto.ReferenceDto
import absence.mapping.AbsenceRecord
import absence.mapping.AbsenceSpan
import androidx.compose.runtime.internal.StabilityInferred
import app.absence.lateness.LatenessRequestFactory
import app.absence.request.AbsenceApi
import app.pay.PayEntry
import app.toil.ToilSource
import app.util3.PointPairs
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.Duration
import features.absence.planned.domain.usecases.AbsenceFactory
import features.absence.sickness.document.data.MedicalDocument
import features.absence.sickness.domain.SicknessDocumentCreator
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable

/**
 * toilApi serves the holiday post and the generic absence request, and toilUseCase serves both
 * time off in lieu and overtime.
 */
@StabilityInferred(parameters = 0)
class AbsenceRequestApiImpl @Inject constructor(
    private val toilApi: AbsenceApi,
    private val holidayUseCase: AbsenceFactory,
    private val latenessApi: LatenessRequestFactory,
    private val sicknessApi: SicknessDocumentCreator,
    private val toilUseCase: ToilSource
) : AbsenceRequestApi {

    // Pairs each deduction's duration with the year of its holiday period, -1 when there is none
    private fun toHolidayYearPairs(pair: Pair<AbsenceDeduction, AbsenceDeduction?>): List<Pair<Int, Duration>> {
        // The list always has the first deduction and at most one more, so its size is one or two.
        val list = mutableListOf<Pair<Int, Duration>>()

        // Only PeriodDeduction carries a period, so other subtypes and a missing end date give -1.
        // For example, a PeriodDeduction ending in year Y gives the pair (Y, its duration).
        val firstYear = (pair.first as? AbsenceDeduction.PeriodDeduction)?.period?.endDate?.year ?: -1
        // A deduction must carry a duration here, or the non-null assertion throws.
        list.add(firstYear to pair.first.duration!!)

        pair.second?.let { second ->
            val secondYear = (second as? AbsenceDeduction.PeriodDeduction)?.period?.endDate?.year ?: -1
            list.add(secondYear to second.duration!!)
        }

        // toList returns a read-only copy, so callers cannot add to the builder list.
        return list.toList()
    }

    private fun toToilRequest(
        it: Pair<Absence.Point, Absence.Point>,
        duration: Duration?,
        note: String
    ): AbsenceSpan {
        val start = it.first
        val startDate: LocalDateTime
        // Both endpoints must be DateTime points. A day-based point throws before any request is
        // built.
        if (start !is Absence.Point.DateTime) {
            throw IllegalArgumentException("Toil request received Absence Point with day options!")
        } else {
            // toLocalDateTime drops the offset and keeps the wall-clock time of each endpoint.
            startDate = start.offsetDateTime.toLocalDateTime()
        }
        val end = it.second
        val endDate: LocalDateTime
        if (end !is Absence.Point.DateTime)
            throw IllegalArgumentException("Toil request received Absence Point with day options!")
        else
            endDate = end.offsetDateTime.toLocalDateTime()

        val workTime: Duration
        // Duration.HoursAndMinutes is rebuilt field by field, and Days is rejected outright.
        when (duration) {
            is Duration.HoursAndMinutes -> {
                workTime = Duration.ofHoursAndMinutes(duration.hours, duration.minutes)
            }
            is Duration.Days -> throw IllegalArgumentException("Toil request received duration in days, should be in hours and minutes")
            else -> {
                // Any other Duration subtype, or none, is sent as zero work time rather than rejected.
                workTime = Duration.zeroHoursAndMinutes()
            }
        }

        // The span carries the start, end, work time and note in that order.
        val toilRequest = AbsenceSpan(
            startDate,
            endDate,
            workTime,
            note
        )
        return toilRequest
    }

    /**
     * A reference without an id throws here. Inside the holiday map step this becomes an error
     * signal, and no deductions are created.
     */
    private fun unwrapId(it: ReferenceDto) = it.id!!


    /**
     * With no deductions this returns Completable.g() and createWithDurations is not called.
     */
    private fun fetchHolidayAbsence(
        deduction: Pair<AbsenceDeduction, AbsenceDeduction?>?,
        userId: String,
        id: String,
    ): Completable {
        // userId must parse as an Int. A parse failure inside flatMapCompletable reaches the
        // subscriber as an error.
        return deduction?.let {
            holidayUseCase.createWithDurations(userId.toInt(), id, toHolidayYearPairs(it))
        } ?: Completable.complete()
    }

    override fun requestToil(
        userId: String,
        employeeUrl: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration?,
        note: String
    ): Completable {
        // The conversion runs eagerly, so bad points or a Days duration throw from requestToil
        // itself, not as an error of the returned Completable.
        val toilRequest = toToilRequest(period, duration, note)
        return toilUseCase.loadToil(userId.toInt(), toilRequest).ignoreElement()
    }

    override fun requestHolidayAbsence(
        userId: String,
        employeeUrl: String,
        period: Pair<Absence.Point, Absence.Point>,
        deductions: Pair<AbsenceDeduction, AbsenceDeduction?>?,
        note: String
    ): Completable {
        // The holiday is posted with null as the third argument. Deductions run only after the
        // post emits a reference, and they use its id.
        return toilApi.postHolidayAbsence(employeeUrl, period, null, note)
            .map(::unwrapId)
            .flatMapCompletable {
                fetchHolidayAbsence(deductions, userId, it)
            }
    }

    override fun requestOvertime(
        userId: String,
        employeeUrl: String,
        period: Pair<Absence.Point, Absence.Point>,
        payEntry: PayEntry?,
        note: String
    ): Completable {
        // The converted pair's local date-times bound the record, and a null payEntry is passed on
        // as is.
        val points = PointPairs.toDateTimePair(period)
        val startDate = points.first.localDateTime
        val endDate = points.second.localDateTime
        return toilUseCase.loadToilFor(userId.toInt(), AbsenceRecord(startDate, endDate, payEntry, note)).ignoreElement()
    }

    override fun requestAbsence(
        userId: String,
        employeeUrl: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration?,
        type: AbsenceType,
        note: String
    ): Completable {
        return toilApi.requestAbsence(employeeUrl, period, duration, note)
    }

    override fun requestLateness(
        userId: String,
        employeeUrl: String,
        date: LocalDate,
        duration: Duration,
        note: String
    ): Completable {
        // Only HoursAndMinutes reaches latenessApi. Any other subtype throws synchronously instead
        // of producing a failed Completable.
        when (duration) {
            is Duration.HoursAndMinutes -> return latenessApi.create(userId, employeeUrl, date, duration, note)
            else -> throw IllegalArgumentException("Duration in Days was passed for lateness")
        }
    }

    override fun requestSicknessAbsence(
        userId: String,
        employeeUrl: String,
        period: Triple<Absence.Point, Absence.Point, Boolean>,
        duration: Duration?,
        documents: List<MedicalDocument>,
        note: String
    ): Completable {
        // The period triple, duration and documents are handed to sicknessApi unchanged.
        return sicknessApi.createAbsenceWithDocuments(userId, period, duration, documents, note)
    }

}
