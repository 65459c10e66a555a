/*
 * Declares the Retrofit REST calls for an employee's sickness records. They list the history for a
 * period, fetch one record by id, create a record from a request body, or fetch a record from a
 * given URL. Each call returns an RxJava Single, and every call sends a JSON content-type header.
 */
package app.absence.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate

interface SicknessApi {

    @Headers("Content-Type: application/json")
    @GET("absence/employee/{employeeId}/sickness")
    fun getSicknessHistory(
        @Path("employeeId") employeeId: Int,
        @Query("period") period: LocalDate
    ): Single<RootDto>

    @Headers("Content-Type: application/json")
    @GET("absence/employee/{employeeId}/sickness/{sicknessId}")
    fun getSickness(
        @Path("employeeId") employeeId: Int,
        @Path("sicknessId") sicknessId: String
    ): Single<AbsenceDto>

    @Headers("Content-Type: application/json")
    @POST("absence/employee/{employeeId}/sickness")
    fun addSickness(
        @Path("employeeId") employeeId: Int,
        @Body sicknessPostDto: AbsenceRequestDto
    ): Single<AbsenceDto>

    @Headers("Content-Type: application/json")
    @GET
    fun getSicknessByUrl(@Url url: String): Single<AbsenceDto>
}
