package app.whatsnew

import javax.inject.Inject

class WhatsNewSourceImpl @Inject constructor(
    private val source: WhatsNewRemoteSource,
) : WhatsNewApi {
    /**
     * Passes the item code through unchanged; audience, hidden and seen filtering happen only in
     * WhatsNewItemsRepository.
     */
    override fun markSeenUpTo(itemCode: Long) = source.markSeenUpTo(itemCode)
}
