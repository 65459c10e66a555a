package features.whatsnew.ui

import content.WhatsNewItem
import reactive.Completable
import reactive.Single

interface WhatsNewRepository {
  /**
   * forceRefresh is handed to the store.
   */
  fun fetchContent(
    forceRefresh: Boolean
  ): Single<List<WhatsNewItem>>

  /**
   * When skipMarking is true nothing is recorded.
   */
  fun markDismissed(skipMarking: Boolean): Completable
}
