/*
 * Declares Retrofit calls that add or remove a user as a participant in a named experiment. Both
 * send a PlatformConfig body by default.
 */
package app.featureflags

import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Path
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Completable

interface ExperimentApi {

    @POST("api/experiment/{name}/participant/{userId}")
    fun registerExperiment(
        @Path("name") name: String,
        @Path("userId") userId: String,
        @Body dto: PlatformConfig = PlatformConfig()
    ): Completable

    @HTTP(hasBody = true, method = "DELETE", path = "api/experiment/{name}/participant/{userId}")
    fun unregisterExperiment(
        @Path("name") name: String,
        @Path("userId") userId: String,
        @Body dto: PlatformConfig = PlatformConfig()
    ): Completable
}
