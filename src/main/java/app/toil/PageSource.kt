/*
 * Defines the loading of a list of number-and-label pairs as a Single.
 */
package app.toil

import io.reactivex.rxjava3.core.Single

interface PageSource {
    fun loadPages(url: String): Single<List<Pair<Float, String>>>
}
