/*
 * Retrofit endpoints for an employee's other absences: reading one by id, guid or URL, listing
 * them for a period, and creating, updating, declining or deleting them. Apart from the two id
 * lookups and the period list, every method takes its target as a URL through @Url, so the caller
 * must already hold the right link. Writes return Completable, so no body is read back.
 */
package features.absence.planned.data

import absence.dto.AbsenceDayRangeRequest
import absence.dto.AbsenceDurationRequest
import absence.dto.AbsenceRequestDto
import absence.dto.AbsenceRequestsResponse
import absence.dto.AbsenceTimeRangeRequest
import absence.dto.ReasonRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate

interface OtherAbsenceApi {
    @GET("absence/employee/{employeeId}/other/{absenceId}")
    @Headers("Content-Type: application/json")
    fun getOtherAbsence(
        @Path("employeeId") employeeId: Int,
        @Path("absenceId") absenceId: Int): Single<AbsenceRequestDto>

    /**
     * Shares the path of getOtherAbsence but takes the id as a String, so a guid can fill the same
     * slot.
     */
    @GET("absence/employee/{employeeId}/other/{absenceId}")
    fun getOtherAbsenceByGuid(
        @Path("employeeId") employeeId: Int,
        @Path("absenceId") absenceId: String): Single<AbsenceRequestDto>

    @GET
    @Headers("Content-Type: application/json")
    fun getOtherAbsenceByUrl(@Url url: String): Single<AbsenceRequestDto>

    @DELETE
    @Headers("Content-Type: application/json")
    fun deleteOtherAbsence(@Url url: String): Completable

    /**
     * Creating and updating each come in three body shapes (day range, time range and duration);
     * the caller picks the method whose body fits the absence and supplies the matching URL.
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postOtherAbsence(@Url url: String, @Body body: AbsenceDayRangeRequest): Completable

    @POST
    @Headers("Content-Type: application/json")
    fun postOtherAbsenceTimeRange(@Url url: String, @Body body: AbsenceTimeRangeRequest): Completable

    /**
     * Unlike the other methods, this sends Accept: application/json;v=2 rather than a
     * Content-Type, asking the server for that representation of the list.
     */
    @GET("absence/employee/{employeeId}/other")
    @Headers("Accept: application/json;v=2")
    fun getOtherAbsencesInPeriod(
        @Path("employeeId") employeeId: Int,
        @Query("period") period: LocalDate): Single<AbsenceRequestsResponse>

    @POST
    @Headers("Content-Type: application/json")
    fun postOtherAbsenceDuration(@Url url: String, @Body body: AbsenceDurationRequest): Completable

    @PUT
    @Headers("Content-Type: application/json")
    fun updateOtherAbsenceDayRange(@Url url: String, @Body body: AbsenceDayRangeRequest): Completable

    @PUT
    @Headers("Content-Type: application/json")
    fun updateOtherAbsenceTimeRange(@Url url: String, @Body body: AbsenceTimeRangeRequest): Completable

    @PUT
    @Headers("Content-Type: application/json")
    fun updateOtherAbsenceDuration(@Url url: String, @Body body: AbsenceDurationRequest): Completable

    @PUT
    @Headers("Content-Type: application/json")
    fun declineOtherAbsence(@Url url: String, @Body body: ReasonRequest): Completable
}
