/*
 * Provides fixed server configurations, with Default as the automatic choice and Production as the
 * manual one. Neither method reads any state, so repeated calls return the same value.
 */
package app.serverselection.sources

import features.serverselection.domain.ServerConfig

class ServerSelectionProviderImpl : ServerSelectionProvider {

	/**
	 * Returns ServerConfig.Default.
	 */
	override fun getAutomaticSelection(): ServerConfig {
		return ServerConfig.Default
	}

	/**
	 * Returns ServerConfig.Production.
	 */
	override fun getManualSelection(): ServerConfig {
		return ServerConfig.Production
	}
}
