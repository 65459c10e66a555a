package app.auth2

import v8.a_2

/**
 * Sets the server config from stored settings.
 */
interface ServerConfigInitializer {
    /** Init the server config based on settings. */
    fun initServerConfig(): a_2
}
