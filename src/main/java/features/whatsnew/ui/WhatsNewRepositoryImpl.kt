package features.whatsnew.ui

import app.whatsnew.WhatsNewApi
import app.whatsnew.WhatsNewItem
import app.whatsnew.WhatsNewStore
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class WhatsNewRepositoryImpl @Inject constructor(
  private val api: WhatsNewApi,
  private val store: WhatsNewStore
) : WhatsNewRepository {

  /**
   * Holds the last fetched list so markDismissed knows the newest id; empty until a fetch
   * succeeds.
   */
  private var cachedItems: List<WhatsNewItem> = emptyList()

  private fun cacheItems(items: List<WhatsNewItem>) {
    cachedItems = items
  }

  override fun fetchContent(forceRefresh: Boolean): Single<List<WhatsNewItem>> =
    store.observeItems(unseenOnly = !forceRefresh).doOnSuccess(::cacheItems)

  /**
   * Marks everything seen up to the highest item code, e.g. codes 3, 7, 5 send 7. With no cached items it
   * completes without calling the api.
   */
  override fun markDismissed(skipMarking: Boolean): Completable = when {
    skipMarking -> Completable.complete()
    else -> cachedItems.maxByOrNull { it.itemCode }?.itemCode?.let { mostRecentId ->
      api.markSeenUpTo(mostRecentId)
    } ?: Completable.complete()
  }
}
