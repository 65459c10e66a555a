package app.toil.repository

import app.absence.dto.EmbeddedAbsencesDto
import app.absence.dto2.BalancesDto
import app.absence.dto2.EmbeddedToilDto
import app.absence.dto2.RootResponseDto
import absence.models.PaidDto
import absence.models.PlannedAbsenceDto
import absence.models.TimeSummaryDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate

interface ToilService {

    /**
     * Paths are relative to the service's base URL; "{employeeId}" is filled from the matching @Path
     * parameter.
     */
    @GET("overtime/employee/{employeeId}/summary")
    fun fetchOvertimeSummary(@Path("employeeId") employeeId: Int): Single<BalancesDto>

    /**
     * Shares its path with postOvertime; here @Query adds start, end, type
     * and status as query filters.
     */
    @GET("overtime/employee/{employeeId}/logged")
    fun fetchFilteredOvertime(
        @Path("employeeId") employeeId: Int,
        @Query("start") startDate: LocalDate?,
        @Query("end") endDate: LocalDate?,
        @Query("type") displayName: String?,
        @Query("status") status: String?
    ): Single<RootResponseDto>

    /**
     * Read and write of taken lieu use the same path, one with @GET and one with @POST.
     */
    @GET("lieu/employee/{employeeId}/taken")
    fun fetchTakenToil(@Path("employeeId") employeeId: Int): Single<RootResponseDto>

    @POST("overtime/employee/{employeeId}/logged")
    fun postOvertime(
        @Path("employeeId") employeeId: Int,
        @Body request: TimeSummaryDto
    ): Single<EmbeddedToilDto>

    @POST("lieu/employee/{employeeId}/taken")
    fun postTakenLieu(
        @Path("employeeId") employeeId: Int,
        @Body requestDto: PlannedAbsenceDto
    ): Single<EmbeddedToilDto>

    @GET("overtime/types")
    fun fetchOvertimeTypes(): Single<PaidDto>

    @GET("overtime/pending")
    fun fetchPendingOvertime(): Single<RootResponseDto>

    @GET("overtime/employee/{employeeId}/logged/{overtimeId}")
    fun fetchLoggedOvertime(@Path("employeeId") employeeId: Int, @Path("overtimeId") overtimeId: String): Single<EmbeddedToilDto>

    /**
     * With no path on @GET, the @Url argument is used as the whole request address.
     */
    @GET
    fun fetchToilByUrl(@Url url: String): Single<EmbeddedToilDto>

    /**
     * active is always sent, and start and end are required here, unlike the optional filters on
     * fetchFilteredOvertime.
     */
    @GET("lieu/employee/{employeeId}/earned")
    fun fetchEarnedLieu(
        @Path("employeeId") employeeId: Int,
        @Query("active") active: Boolean,
        @Query("start") start: LocalDate,
        @Query("end") end: LocalDate
    ): Single<EmbeddedAbsencesDto>

    /**
     * One taken-lieu entry: both employeeId and toilId are bound into the path.
     */
    @GET("lieu/employee/{employeeId}/taken/{toilId}")
    fun fetchTakenEntry(
        @Path("employeeId") employeeId: Int,
        @Path("toilId") toilId: String
    ) : Single<EmbeddedToilDto>

    @GET
    fun fetchOvertimeByUrl(@Url s: String): Single<EmbeddedToilDto>

}
