/*
 * Retrofit GET endpoint that returns the Page as an RxJava Single.
 */
package app.page

import model.Page
import retrofit2.http.GET
import io.reactivex.rxjava3.core.Single

interface ShiftApiService {
    @GET(" ")
    fun provide(): Single<Page>
}
