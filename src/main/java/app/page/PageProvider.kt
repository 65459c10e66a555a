package app.page

import model.Page
import io.reactivex.rxjava3.core.Single

/**
 * Supplies a Page wrapped in Single; DataCache implements it with caching.
 */
interface PageProvider {
    fun provide(): Single<Page>
}
