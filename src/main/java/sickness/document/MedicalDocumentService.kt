/*
 * Retrofit endpoints for medical documents. Each takes its full address through @Url and returns
 * Completable, so any response body is discarded.
 */
package sickness.document

import java.time.LocalDate
import retrofit2.http.DELETE
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Url
import okhttp3.RequestBody
import io.reactivex.rxjava3.core.Completable

interface MedicalDocumentService {
    @POST
    fun fetchDocument(@Url url: String): Completable

    /**
     * Sends the PartMap file part plus text parts for the file name, the fit-note flag and, when
     * not null, the start and end dates.
     */
    @Multipart
    @POST
    fun uploadFile(
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part("filename") fileName: String,
        @Part("isFitNote") isFitNote: Boolean,
        @Part("startLocalDate") startDate: LocalDate? = null,
        @Part("endLocalDate") endDate: LocalDate? = null,
        @Url url: String,
    ): Completable

    @DELETE
    fun delete(@Url url: String): Completable
}
