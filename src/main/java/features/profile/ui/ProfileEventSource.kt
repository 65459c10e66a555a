/*
 * Defines a stream of profile events and a helper that attaches a plain listener to a source. The
 * helper forwards each emitted event to the listener and returns the Disposable that ends the
 * subscription.
 */
package features.profile.ui

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

interface ProfileEventSource {
    val events: Observable<ProfileEvent>

    object ProfileEventSubscriptions {
        @JvmStatic
        fun subscribeToEvents(source: ProfileEventSource, listener: (ProfileEvent) -> Unit): Disposable = source.events.subscribe { dispatchEvent(listener, it) }
        private fun dispatchEvent(
            listener: (ProfileEvent) -> Unit,
            event: ProfileEvent
        ) {
            listener(event)
        }
    }
}
