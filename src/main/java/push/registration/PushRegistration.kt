package push.registration

import v8.Completable

/**
 * Registers and unregisters the device push token with the backend.
 */
interface PushRegistration {
    fun registerToken(registrationToken: String): Completable
    fun registerCurrentToken(): Completable
    fun unregisterToken(): Completable
}
