/*
 * Backs the profile event stream with a publish relay, so subscribers receive only later events.
 */
package features.profile.ui

import com.jakewharton.rxrelay3.PublishRelay

class ProfileEventRelay : ProfileEventSource {
    override val events: PublishRelay<ProfileEvent> = PublishRelay.create()
}
