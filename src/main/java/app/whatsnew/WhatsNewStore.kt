package app.whatsnew

import v8.p_2

interface WhatsNewStore {

    /**
     * With unseenOnly true, items whose code is at or below the last seen code are left out.
     */
    fun observeItems(unseenOnly: Boolean): p_2<List<WhatsNewItem>>
}
