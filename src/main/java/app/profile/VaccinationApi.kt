/*
 * Retrofit calls keyed by employeeGuid in the path: a POST with no body to submit a pass, and a
 * GET for the pass status.
 */
package app.profile

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Single

interface VaccinationApi {
    @POST("employee/{employeeGuid}/covidvaccination/pass")
    fun submitPass(@Path("employeeGuid") employeeGuid: String): Single<VaccPassResponseDto>

    @GET("employee/{employeeGuid}/covidvaccination")
    fun getPassStatus(@Path("employeeGuid") employeeGuid: String): Single<VaccPassStatusDto>
}
