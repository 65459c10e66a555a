package app.auth2

import io.reactivex.rxjava3.core.Completable

/**
 * Sets the server config from stored settings.
 */
interface ServerConfigInitializer {
    /** Init the server config based on settings. */
    fun initServerConfig(): Completable
}
