/*
 * Declares the Retrofit endpoints for absences: per-employee lookups (types, form, period
 * duration, conflicts), a duration update, a decline, and the pending and conflict lists. Calls
 * return Singles, or Completables where only success matters. @Url endpoints take a complete
 * address, such as the edit link that declineAbsence is sent to.
 */
package features.absence.common.data

import absence.dto.CountDto
import absence.dto.PendingAbsenceRequestsDto
import app.absence.dto.AbsenceFormDto
import app.absence.dto.AbsenceRequestsEmbedded
import app.absence.dto.AbsenceTypeDto
import app.absence.dto.PlannedAbsenceDuration
import features.absence.planned.data.dtos.DurationDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Absence endpoints shared by the planned, pending and conflict screens. The paths follow the
 * absence/employee/{employeeId} layout of the other absence APIs.
 */
interface AbsenceDataSource2 {

    /**
     * Keyed by absence type key; the values carry the links used to record each type.
     */
    @GET("absence/employee/{employeeId}/absence-types")
    fun fetchAbsenceTypes(@Path("employeeId") employeeId: String): Single<Map<String, AbsenceTypeDto>>

    /**
     * Two overloads hit the same path, and Retrofit writes an Int or a String id into it as text.
     */
    @GET("absence/employee/{employeeId}/form")
    fun getAbsenceForm(@Path("employeeId") employeeId: Int): Single<AbsenceFormDto>

    @GET("absence/employee/{employeeId}/form")
    fun getAbsenceForm(@Path("employeeId") employeeId: String): Single<AbsenceFormDto>

    /**
     * Retrofit resolves a relative url against the base URL and uses an absolute one as it is.
     */
    @GET
    fun getAbsenceFormByUrl(@Url url: String): Single<AbsenceFormDto>

    /**
     * Duration, working-time pattern and entitlements of an absence between two points. A point
     * is a date with either a part of the day or a local time; the pair it does not use is sent
     * as null and left out of the query.
     */
    @GET("absence/employee/{employeeId}/duration")
    fun getPeriodDuration(
        @Path("employeeId") employeeId: Int,
        @Query("startLocalDate") startLocalDate: String,
        @Query("endLocalDate") endLocalDate: String,
        @Query("startPartOfDay") startPartOfDay: String?,
        @Query("endPartOfDay") endPartOfDay: String?,
        @Query("startLocalTime") startLocalTime: String?,
        @Query("endLocalTime") endLocalTime: String?
    ): Single<PlannedAbsenceDuration>

    /**
     * Completable: only success or failure is reported, and no response body is read.
     */
    @PUT("absence/{absenceId}/duration")
    fun updateDuration(@Path("absenceId") id: Int, @Body duration: DurationDto): Completable

    /**
     * The body is {"reason": "..."}, sent to the absence's edit link.
     */
    @PUT
    fun declineAbsence(@Url url: String, @Body reason: Map<String, String>): Completable

    /**
     * Requests waiting for the signed-in manager's decision.
     */
    @GET("absence/pending")
    fun plannedAbsences(): Single<PendingAbsenceRequestsDto>

    /**
     * The pending conflict total, as a count object rather than a list.
     */
    @GET("absence/conflicts/count")
    fun conflictCount(): Single<CountDto>

    /**
     * Fetches conflicts from a URL supplied by the caller rather than a fixed path.
     */
    @GET
    fun conflicts(@Url url: String): Single<AbsenceRequestsEmbedded>

    /**
     * Retrofit turns each LocalDate into query text through its converters. Unless a converter
     * factory supplies one, it falls back to toString, which gives the ISO yyyy-MM-dd form.
     */
    @GET("absence/employee/{employeeId}/conflicts")
    fun conflictsInPeriod(
        @Path("employeeId") employeeId: Int,
        @Query("start") start: LocalDate,
        @Query("end") end: LocalDate
    ): Single<AbsenceRequestsEmbedded>
}
