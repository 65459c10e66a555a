/*
 * Retrofit endpoints for lateness records. Each returns an RxJava type, so no request is sent
 * until the caller subscribes. The write calls and one read take a full URL from the caller
 * instead of a path template.
 */
package b6

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

internal interface LatenessApi {
    /**
     * The period goes out as query text, and the repository passes a LocalDate's ISO form.
     */
    @GET("absence/employee/{employeeId}/lateness")
    fun fetchLatenessResponse(
        @Path("employeeId") employeeId: Int,
        @Query("period") period: String
    ): Single<LatenessResponseDto>

    /**
     * The caller supplies the whole target URL, which replaces the relative path; the body is sent
     * as JSON.
     */
    @PUT
    fun updateLateness(
        @Url url: String,
        @Body updateLatenessRequestDto: LatenessRequestDto
    ): Completable

    /**
     * The POST target is the caller's URL, with the create body sent as JSON.
     */
    @POST
    fun createLateness(
        @Url url: String,
        @Body dto: LatenessCreateDto
    ): Completable

    @GET("absence/employee/{employeeId}/lateness/{latenessGuid}")
    fun fetchLateness(
        @Path("employeeId") employeeId: Int,
        @Path("latenessGuid") latenessGuid: String
    ): Single<LatenessDto>

    /**
     * Reads a single record from any URL the caller holds, rather than from the employee/guid
     * path.
     */
    @GET
    fun fetchLatenessByUrl(@Url url: String): Single<LatenessDto>
}
