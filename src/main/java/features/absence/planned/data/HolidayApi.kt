/*
 * Retrofit declarations for holiday data: entitlement reads, holiday lookups, creation, edits,
 * approval, decline, deletion and entitlement deductions. Most paths are built from an Int
 * employee id and a holiday guid, while the link variants take a URL through @Url and so call
 * whatever address they are given. Reads return Single or Maybe, creations return a ReferenceDto,
 * and changes that need no reply return Completable, which only completes or signals an error.
 */
package features.absence.planned.data

import absence.dto.AbsenceRecordDto
import absence.dto.DateRangeRequest
import absence.dto.DateTimeRangeRequest
import absence.dto.DayRangeRequest
import absence.dto.EntitlementDeductionRequest
import absence.dto.EmbeddedResponseDto
import absence.dto.HolidayDto
import absence.dto.HolidayEntitlementDto
import absence.dto.ReferenceDto
import features.absence.planned.data.dtos.EntitlementDeductionsDto
import java.time.LocalDate
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface HolidayApi {
    @GET("absence/employee/{employeeId}/entitlement")
    fun getEntitlement(
        @Path("employeeId") employeeId: Int
    ): Single<HolidayEntitlementDto>

    /**
     * Holidays for the employee at the given period query date come back wrapped in
     * EmbeddedResponseDto rather than as a typed list.
     */
    @GET("absence/employee/{employeeId}/holiday")
    fun getHolidays(
        @Path("employeeId") employeeId: Int,
        @Query("period") period: LocalDate
    ): Single<EmbeddedResponseDto>

    /**
     * Same path as getHolidayDetailsByGuid, but the body is decoded as AbsenceRecordDto instead of
     * HolidayDto, so the method chosen decides the DTO.
     */
    @GET("absence/employee/{employeeId}/holiday/{guid}")
    fun getHoliday(
        @Path("employeeId") employeeId: Int,
        @Path("guid") guid: String,
    ): Single<AbsenceRecordDto>

    @GET
    fun getHolidayDetails(
        @Url url: String
    ): Single<AbsenceRecordDto>

    @DELETE("absence/employee/{employeeId}/holiday/{guid}")
    fun deleteHoliday(
        @Path("employeeId") employeeId: Int,
        @Path("guid") guid: String
    ): Completable

    @PUT
    fun deleteHolidayByLink(
        @Url halLink: String
    ): Completable

    @PUT(
        "absence/employee/{employeeId}/holiday/{guid}/approve"
    )
    /**
     * The entitlement deductions travel as the body of the approve request itself.
     */
    fun approveHoliday(
        @Path("employeeId") employeeId: Int,
        @Path("guid") guid: String,
        @Body request: EntitlementDeductionsDto
    ): Completable

    @PUT("absence/employee/{employeeId}/holiday/{guid}/decline")
    fun declineHoliday(
        @Path("employeeId") employeeId: Int,
        @Path("guid") guid: String,
        @Body reason: Map<String, String>
    ): Completable

    /**
     * The two string pieces join at compile time into one template; employeeId 7 and holidayYear 3
     * expand to absence/employee/7/entitlement/3/deduction/days. The hours variant differs only in
     * its final segment.
     */
    @PUT(
        "absence/employee/{employeeId}/entitlement/"
                + "{holidayYear}/deduction/days"
    )
    fun deductHolidayDays(
        @Path("employeeId") employeeId: Int,
        @Path("holidayYear") holidayYear: Int,
        @Body request: EntitlementDeductionRequest
    ): Completable

    @PUT(
        "absence/employee/{employeeId}/entitlement/"
                + "{holidayYear}/deduction/hours"
    )
    fun deductHolidayHours(
        @Path("employeeId") employeeId: Int,
        @Path("holidayYear") holidayYear: Int,
        @Body request: EntitlementDeductionRequest
    ): Completable

    /**
     * Returns a Maybe, so a call can complete with no holiday instead of a value.
     */
    @GET("absence/employee/{employeeId}/next")
    fun getNextHoliday(
        @Path("employeeId") employeeId: Int
    ): Maybe<HolidayDto>

    @GET("absence/employee/{employeeId}/holiday/{guid}")
    fun getHolidayDetailsByGuid(
        @Path("employeeId") employeeId: Int,
        @Path("guid") guid: String
    ): Single<HolidayDto>

    @GET
    fun getHolidayByLink(
        @Url url: String
    ): Single<HolidayDto>

    /**
     * The three create endpoints differ only in path segment and body shape (time range,
     * whole-date range, part-day range); each replies with a ReferenceDto for the new request.
     */
    @POST("absence/request/holiday/time/employee/{employeeId}")
    fun createTimeAbsence(
        @Path("employeeId") employeeId: Int,
        @Body request: DateTimeRangeRequest
    ): Single<ReferenceDto>

    @POST("absence/request/holiday/date/employee/{employeeId}")
    fun createDateAbsence(
        @Path("employeeId") employeeId: Int,
        @Body request: DateRangeRequest
    ): Single<ReferenceDto>

    @POST("absence/request/holiday/part/employee/{employeeId}")
    fun createPartAbsence(
        @Path("employeeId") employeeId: Int,
        @Body request: DayRangeRequest
    ): Single<ReferenceDto>

    /**
     * The same requests sent to the create link of an employee's holiday type, for a day range or
     * a timed range.
     */
    @POST
    fun createPartAbsenceByLink(@Url url: String, @Body request: DayRangeRequest): Single<ReferenceDto>

    @POST
    fun createTimeAbsenceByLink(@Url url: String, @Body request: DateTimeRangeRequest): Single<ReferenceDto>

    /**
     * The path puts holidayId before employeeId while the parameters list them the other way
     * round; Retrofit matches them by name, so the parameter order does not matter.
     */
    @PUT("absence/request/holiday/date/{holidayId}/employee/{employeeId}")
    fun updateDateAbsence(
        @Path("employeeId") employeeId: Int,
        @Path("holidayId") holidayId: String,
        @Body request: DateRangeRequest
    ): Completable

    @PUT("absence/request/holiday/part/{holidayId}/employee/{employeeId}")
    fun updatePartAbsence(
        @Path("employeeId") employeeId: Int,
        @Path("holidayId") holidayId: String,
        @Body request: DayRangeRequest
    ): Completable

    @PUT("absence/request/holiday/time/{holidayId}/employee/{employeeId}")
    fun updateTimeAbsence(
        @Path("employeeId") employeeId: Int,
        @Path("holidayId") holidayId: String,
        @Body request: DateTimeRangeRequest
    ): Completable

}
