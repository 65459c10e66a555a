/*
 * One read-write property through which callers get and switch the ServerConfig in use.
 */
package common.settings

import features.serverselection.domain.ServerConfig

/**
 * Keeps the server environment the app talks to.
 */
interface ServerEnvironmentStore {
    var serverEnvironment: ServerConfig
}
