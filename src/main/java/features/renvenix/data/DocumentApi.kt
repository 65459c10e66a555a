/*
 * Retrofit endpoints for documents and folders, returned as RxJava Single or Completable. Apart
 * from the uuid lookup, every call takes the full URL, usually a link the server gave in an
 * earlier response.
 */
package features.renvenix.data

import java.time.LocalDate
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url
import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface DocumentApi {

    @GET("document/Document/{uuid}")
    fun fetchDocument(@Path("uuid") uuid: String): Single<DocumentDto>

    @GET
    fun fetchDocumentByUrl(@Url url: String): Single<DocumentDto>

    @DELETE
    fun deleteFileByUrl(@Url url: String): Completable

    /**
     * The body comes back as a raw String so that the repository can walk the folder tree with
     * org.json.
     */
    @GET
    fun fetchFolderJson(@Url url: String): Single<String>

    @Streaming
    @GET
    fun fetchFileBody(@Url url: String): Single<ResponseBody>

    @DELETE
    fun deleteFolderByUrl(@Url url: String): Completable

    /**
     * The body map is sent as the PUT body, and a null date is a valid value.
     */
    @PUT
    fun postFollowup(@Url url: String, @Body body: Map<String, LocalDate?>): Completable

}
