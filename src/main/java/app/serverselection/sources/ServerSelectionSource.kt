/*
 * Declares a synchronous lookup of the selected server configuration.
 */
package app.serverselection.sources

import features.serverselection.domain.ServerConfig

interface ServerSelectionSource {

	fun getSelection(): ServerConfig
}
