/*
 * Retrofit endpoint that fetches the EapStructure with a GET on "eap", delivered as an RxJava
 * Maybe.
 */
package eap.repository

import features.eap.data.EapStructure
import retrofit2.http.GET
import io.reactivex.rxjava3.core.Maybe

internal interface EapApi {

    @GET("eap")
    fun fetchStructure(): Maybe<EapStructure>
}
