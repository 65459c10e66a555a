/*
 * Turns property pairs into a map and sends them through the analytics client on the io scheduler.
 * Failures are only written to Timber at debug level.
 */
package app.analytics

import common.rx.SchedulerProvider
import app.errorreporting.AnalyticsClient
import javax.inject.Inject
import timber.log.Timber

class EventTrackerImpl @Inject constructor(
    private val client: AnalyticsClient,
    private val schedulers: SchedulerProvider,
) : EventTracker {

    override fun track(vararg properties: Pair<String, Any>) {
        // toMap keeps the last value when a key repeats. The returned Disposable is discarded, so
        // a send can't be cancelled.
        client.sendEvent(properties.toMap(), null).subscribeOn(schedulers.io())
            .subscribe({ }, { logTrackingError(it) })
    }

    private fun logTrackingError(throwable: Throwable) {
        Timber.d(throwable)
    }
}
