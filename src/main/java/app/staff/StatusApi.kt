/*
 * Declares the Retrofit endpoints for employee statuses. They read, set and delete one employee's
 * status by guid, read every status in the company, and read the settings that say whether the
 * feature is on. The reads return an RxJava Single. PUT and DELETE return a Completable that
 * signals only completion or error.
 */
package app.staff

import features.employees.data.CompanyStatusesDto
import features.employees.data.EmployeeStatusDto
import features.employees.data.StatusEnabledDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface StatusApi {

    @PUT("/v1/status/employee/{guid}")
    fun updateEmployeeStatus(@Path("guid") employeeGuid: String?, @Body status: EmployeeStatusDto?): Completable
    @GET("/v1/status/employee")
    fun getCompanyStatuses(): Single<CompanyStatusesDto>
    @GET("/v1/status/settings")
    fun getStatusSettings(): Single<StatusEnabledDto>
    @GET("/v1/status/employee/{guid}")
    fun getEmployeeStatus(@Path("guid") employeeGuid: String?): Single<EmployeeStatusDto>
    @DELETE("/v1/status/employee/{guid}")
    fun deleteEmployeeStatus(@Path("guid") employeeGuid: String?): Completable
}
