/*
 * Contract to load What's New items and to mark them dismissed.
 */
package features.whatsnew.ui

import app.whatsnew.WhatsNewItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface WhatsNewRepository {
  fun fetchContent(
    forceRefresh: Boolean
  ): Single<List<WhatsNewItem>>

  fun markDismissed(skipMarking: Boolean): Completable
}
