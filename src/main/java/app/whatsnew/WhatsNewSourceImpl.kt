package app.whatsnew

import javax.inject.Inject
import datasource.WhatsNewRemoteSource

class WhatsNewSourceImpl @Inject constructor(
    private val source: WhatsNewRemoteSource,
) : WhatsNewApi {
    /**
     * Passes the call through unchanged; audience, hidden and seen filtering happen only in
     * WhatsNewItemsRepository.
     */
    override fun observeForUser(userId: Long) = source.observeForUser(userId)
}
