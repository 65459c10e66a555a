/*
 * Retrofit declarations for the employee profile endpoints, each returning an RxJava Single or
 * Completable. Some build fixed relative paths from an employee id. The others take a complete
 * @Url, and the repository fills it with links carried by previously fetched models. putJson,
 * postJson and delete are generic writes whose JSON bodies are prepared by the callers.
 */
package app.profile

import features.profile.remote.Award
import features.profile.remote.Employment
import features.profile.remote.EmployeeProfile
import features.profile.remote.NoteDto
import features.profile.remote.PensionEnrolment
import features.profile.remote.RightToWorkCheckDto
import features.profile.remote.TerminationDto
import features.profile.remote.VaccinationStatusDto
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ProfileApi {
    /**
     * Same path as getEmployeeProfile, but the body arrives as a raw string so that
     * ProfileSummaryMapper can read it with org.json instead of a converter.
     */
    @GET("employee/{id}/profile")
    fun fetchProfileJson(@Path("id") id: Int): io.reactivex.rxjava3.core.Single<String>

    @GET("employee/{id}/profile")
    fun getEmployeeProfile(@Path("id") id: Int): io.reactivex.rxjava3.core.Single<EmployeeProfile>

    /**
     * Unlike the putJson updates, this one lets the converter serialise the DTO body.
     */
    @PUT
    fun updateVaccinationStatus(@Url url: String, @Body info: VaccinationStatusDto): io.reactivex.rxjava3.core.Completable

    /**
     * The header fixes the content type; the body is already JSON, built by a mapper and wrapped
     * by toJsonRequestBody.
     */
    @Headers("Content-Type: application/json") @PUT
    fun putJson(@Url url: String, @Body body: RequestBody): io.reactivex.rxjava3.core.Completable

    @Multipart
    @POST("api/image/PostEmployeeProfile")
    fun uploadProfileImage(@Query("id") userId: Int, @PartMap mapFileAndName: Map<String, @JvmSuppressWildcards RequestBody>): io.reactivex.rxjava3.core.Completable

    @GET
    fun getNote(@Url url: String): io.reactivex.rxjava3.core.Single<NoteDto>

    @GET
    fun getPensionDetails(@Url url: String): io.reactivex.rxjava3.core.Single<PensionEnrolment>

    @GET
    fun getTermination(@Url url: String): io.reactivex.rxjava3.core.Single<TerminationDto>

    /**
     * The right-to-work endpoints take the employee id as a string path segment, unlike the Int
     * ids used by the profile calls.
     */
    @GET("employee/{employeeId}/righttowork")
    fun getRightToWorkCheck(@Path("employeeId") employeeId: String): io.reactivex.rxjava3.core.Single<RightToWorkCheckDto>

    @GET
    fun getEmployment(@Url url: String): io.reactivex.rxjava3.core.Single<Employment>

    @GET
    fun getAwardDetails(@Url url: String): io.reactivex.rxjava3.core.Single<Award>

    @Headers("Content-Type: application/json") @POST
    fun postJson(@Url url: String, @Body body: RequestBody): io.reactivex.rxjava3.core.Completable

    @PUT("employee/{employeeId}/righttowork")
    fun updateRightToWork(@Path("employeeId") employeeId: String, @Body body: RightToWorkCheckDto): io.reactivex.rxjava3.core.Completable

    /**
     * Sends no body; the URL, such as an emergency contact's delete link, identifies what to
     * remove.
     */
    @DELETE
    fun delete(@Url url: String): io.reactivex.rxjava3.core.Completable
}
