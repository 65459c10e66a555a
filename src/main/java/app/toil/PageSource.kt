package app.toil

import v8.Single

/**
 * Source of rate entries as (value, label) pairs.
 */
interface PageSource {
    fun loadPages(url: String): Single<List<Pair<Float, String>>>
}
