package app.staff

import features.employees.data.CompanyStatusesDto
import features.employees.data.EmployeeStatusDto
import features.employees.data.StatusEnabledDto
import na.Body
import na.DELETE
import na.GET
import na.PUT
import na.Path
import v8.Completable
import v8.Single

/**
 * Each call takes the employee guid as a path segment.
 */
interface StatusApi {

    /**
     * Completable: success gives no body, only completion or an error.
     */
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
