/*
 * Declares two server configuration choices, one automatic and one manual, both returned
 * synchronously.
 */
package app.serverselection.sources

import features.serverselection.domain.ServerConfig

interface ServerSelectionProvider {

	fun getAutomaticSelection(): ServerConfig

	fun getManualSelection(): ServerConfig
}
