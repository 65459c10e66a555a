/*
 * Retrofit endpoints that fetch furloughs for an employee, either one by its id or those covering
 * a given period date. Both ids go in the path as strings, and each result is emitted once through
 * a Single.
 */
package features.absence.planned.data

import java.time.LocalDate
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

interface FurloughApi {
    @GET("absence/employee/{employeeId}/furlough/{furloughId}")
    @Headers("Content-Type: application/json")
    fun getFurloughById(
        @Path("employeeId") employeeId: String,
        @Path("furloughId") furloughId: String): Single<FurloughDto>


    @GET("absence/employee/{employeeId}/furlough")
    @Headers("Content-Type: application/json")
    fun getFurloughsInPeriodByEmployee(
        @Path("employeeId") employeeId: String,
        @Query("period") period: LocalDate): Single<GetFurloughInPeriodResponseDto>
}
