/*
 * Declares the Retrofit endpoints for employee data, each returning an RxJava Single that emits
 * one parsed response or an error. The two @Url methods fetch a full link taken from an earlier
 * response instead of a fixed path.
 */
package app.staff

import app.employees.api.EmployeeDto
import app.employees.api.EmployeesResponse
import features.profile.remote.Employment
import features.profile.remote.ManagersResponseDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Single

interface EmployeeApi {

    @GET("/employee/employee?includeProfileLinks=true")
    fun getEmployees(@Query("includeTerminatedEmployees") includeTerminated: Boolean = false): Single<EmployeesResponse>
    @GET("/employee/employee/{employeeId}?includeProfileLinks=true")
    fun getEmployee(@Path("employeeId") employeeId: Int): Single<EmployeeDto>
    @GET
    fun getEmployeeDtoByUrl(@Url url: String): Single<Employment>
    /**
     * Uses the same path as getEmployee, but fills the segment with the guid string.
     */
    @GET("/employee/employee/{employeeId}?includeProfileLinks=true")
    fun getEmployeeByGuid(@Path("employeeId") guid: String): Single<EmployeeDto>
    @GET
    fun getEmployeeSummaryByUrl(@Url url: String): Single<ManagersResponseDto>
}
