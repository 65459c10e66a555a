package app.page

import model.Page
import v8.p_2

/**
 * Supplies a Page wrapped in p_2; DataCache implements it with caching.
 */
interface PageProvider {
    fun provide(): p_2<Page>
}
