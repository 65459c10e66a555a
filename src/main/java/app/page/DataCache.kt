/*
 * Holds one Page in memory in front of ShiftApiService and serves it through PageProvider.
 */
package app.page

import model.Page
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.rxjava3.core.Single

@Singleton
class DataCache @Inject constructor(
    private val source: ShiftApiService
) : PageProvider {

    private var cachedValue: Page? = null

    private fun setCachedValue(value: Page) {
        cachedValue = value
    }

    // Serves the cached page if present, otherwise loads it and caches the result.
    override fun provide(): Single<Page> {
        // The cache is read when provide is called, so Singles made before a load succeeds still
        // go to the source.
        val cached = cachedValue
        return if (cached != null) {
            Single.just(cached)
        } else {
            source.provide()
                .doOnSuccess {
                    // Errors skip this step, so the next call tries the source again.
                    setCachedValue(it)
                }
        }
    }
}
