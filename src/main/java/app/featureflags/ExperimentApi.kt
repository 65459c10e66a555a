package app.featureflags

import http.Body
import http.HTTP
import http.Path
import http.Post
import reactive.Completable

/**
 * Enrol and withdraw share one path; both send the platform body.
 */
interface ExperimentApi {

    @Post("api/experiment/{name}/participant/{userId}")
    fun registerExperiment(
        @Path("name") name: String,
        @Path("userId") userId: String,
        @Body dto: PlatformConfig = PlatformConfig()
    ): Completable

    /**
     * Declared through the generic HTTP annotation because a plain DELETE annotation does not
     * allow a request body.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "api/experiment/{name}/participant/{userId}")
    fun unregisterExperiment(
        @Path("name") name: String,
        @Path("userId") userId: String,
        @Body dto: PlatformConfig = PlatformConfig()
    ): Completable
}
