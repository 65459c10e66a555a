package app.serverselection.sources

import features.serverselection.domain.ServerConfig
import javax.inject.Inject

/**
 * Always answers with the provider's automatic choice; the manual choice is never used here.
 */
class ServerSelectionSourceImpl @Inject constructor(
	private val provider: ServerSelectionProvider,
) : ServerSelectionSource {

	/**
	 * Forwards the automatic server selection from the provider.
	 */
	override fun getSelection(): ServerConfig {
		return provider.getAutomaticSelection()
	}
}
