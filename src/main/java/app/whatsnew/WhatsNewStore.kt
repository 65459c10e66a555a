package app.whatsnew

import io.reactivex.rxjava3.core.Single

interface WhatsNewStore {

    /**
     * With unseenOnly true, items whose code is at or below the last seen code are left out.
     */
    fun observeItems(unseenOnly: Boolean): Single<List<WhatsNewItem>>
}
