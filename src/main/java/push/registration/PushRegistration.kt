package push.registration

import io.reactivex.rxjava3.core.Completable

/**
 * Registers and unregisters the device push token with the backend.
 */
interface PushRegistration {
    fun registerToken(registrationToken: String): Completable
    fun registerCurrentToken(): Completable
    fun unregisterToken(): Completable
}
