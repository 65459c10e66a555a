/*
 * Retrofit declarations for rota, shift and availability endpoints. Each returns an RxJava Single
 * or Completable, which the repository maps into domain objects.
 */
package data

import app.absence.dto.ConflictsEmbedded
import app.absence.dto.EmbeddedConflictsDto
import app.rotas.dto.RotaContentDto
import app.rotas.dto.RotaDto
import java.time.LocalDate
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface RotaApi {

    /**
     * The status filter is fixed in the path, so only pending shifts are requested.
     */
    @GET("/rotas/rota/shift?status=pending")
    fun fetchPendingShifts(): Single<PendingShiftsDto>

    @PUT
    fun createShift(@Url url: String): Single<ShiftDto>

    /**
     * Retrofit drops a null start or end from the query string instead of sending an empty value.
     */
    @GET("/rotas/rota")
    @Headers("Content-Type: application/json")
    fun fetchRota(
        @Query("start") start: LocalDate?,
        @Query("end") end: LocalDate?,
        @Query("assignedOnly") assignedOnly: Boolean
    ): Single<RotaContentDto>

    /**
     * The caller's URL is used as given. includeOtherShiftParticipants is added to its query.
     */
    @GET
    fun fetchShiftPage(
        @Url url: String, @Query("includeOtherShiftParticipants") participants: Boolean
    ): Single<ShiftPageDto>

    /**
     * PUT with no body. The Completable reports only success or failure.
     */
    @PUT
    fun deleteShift(@Url url: String): Completable

    @PUT
    fun fetchShiftDetail(@Url url: String): Single<ShiftDto>

    @GET
    fun fetchShift(@Url url: String): Single<ShiftDto>

    @GET
    @Headers("Content-Type: application/json")
    fun fetchRotaDetail(@Url url: String): Single<RotaDto>

    @GET("/absence/availability")
    fun fetchAbsenceAvailability(
        @Query("start") start: LocalDate,
        @Query("end") end: LocalDate
    ): Single<ConflictsEmbedded>

    @GET("/rotas/rota/shifts")
    @Headers("Content-Type: application/json")
    fun fetchRotaShifts(
        @Query("start") start: LocalDate,
        @Query("end") end: LocalDate,
        @Query("includeOtherShiftParticipants") participants: Boolean
    ): Single<ShiftsContentDto>

    @GET("/rotas")
    @Headers("Content-Type: application/json")
    fun fetchRotaList(): Single<RotaRootDto>

    /**
     * includeUnpublished=false is fixed in the path, so this call never asks for unpublished
     * shifts.
     */
    @GET("/rotas/shift/availability?includeUnpublished=false")
    fun fetchShiftAvailability(
        @Query("start") start: LocalDate,
        @Query("end") end: LocalDate
    ): Single<EmbeddedConflictsDto>

    /**
     * The configured converter serializes ShiftAssignmentDto into the request body.
     */
    @PUT
    fun updateShift(
        @Url url: String,
        @Body updateShiftDto: ShiftAssignmentDto
    ): Completable
}
