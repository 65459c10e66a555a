/*
 * Emits true when the store's unseen-only item list is not empty.
 */
package app.whatsnew

import javax.inject.Inject

class HasUnseenWhatsNew @Inject constructor(
    private val store: WhatsNewStore
) : WhatsNewCheck {

    override operator fun invoke() = store
        .observeItems(unseenOnly = true)
        .map(List<WhatsNewItem>::isNotEmpty)
}
