package app.profile

import na.GET
import na.POST
import na.Path
import v8.Single

/**
 * Both endpoints put the employee GUID in the path.
 */
interface VaccinationApi {
    @POST("employee/{employeeGuid}/covidvaccination/pass")
    fun submitPass(@Path("employeeGuid") employeeGuid: String): Single<VaccPassResponseDto>

    @GET("employee/{employeeGuid}/covidvaccination")
    fun getPassStatus(@Path("employeeGuid") employeeGuid: String): Single<VaccPassStatusDto>
}
