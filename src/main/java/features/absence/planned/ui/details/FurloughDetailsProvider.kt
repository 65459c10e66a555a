package features.absence.planned.ui.details

import io.reactivex.rxjava3.core.Completable

interface FurloughDetailsProvider {
    /**
     * Returns the Completable produced for the given furlough id.
     */
    fun loadFurlough(furloughId: String): Completable
}
