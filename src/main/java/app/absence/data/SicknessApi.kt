package app.absence.data

import na.Body
import na.GET
import na.Headers
import na.Path
import na.POST
import na.Query
import na.Url
import v8.Single
import java.time.LocalDate

/**
 * Retrofit-style endpoints for an employee's sickness records, paths relative to the configured
 * base URL.
 */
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

    /**
     * Posts a new sickness record and returns the created record.
     */
    @Headers("Content-Type: application/json")
    @POST("absence/employee/{employeeId}/sickness")
    fun addSickness(
        @Path("employeeId") employeeId: Int,
        @Body sicknessPostDto: AbsenceRequestDto
    ): Single<AbsenceDto>

    /**
     * Takes a full URL, such as a link returned by the server, instead of a path built from ids.
     */
    @Headers("Content-Type: application/json")
    @GET
    fun getSicknessByUrl(@Url url: String): Single<AbsenceDto>
}
