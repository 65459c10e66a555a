/*
 * Keeps the device's push token registered with the backend and recorded in a local store.
 * registerCurrentToken fetches the Firebase token and hands it to registerToken. registerToken
 * removes any stored token before posting the new one. A successful post stores the token, and
 * unregisterToken clears it after the removal call. Removal errors are logged and swallowed, and
 * registerCurrentToken drops its final error, so both of these complete even on failure.
 */
package push.registration

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import common.settings.PushRegistrationStore
import timber.log.Timber
import push.registration.PushApi.DeviceRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushRegistrationImpl @Inject constructor(private val api: PushApi,
                                               private val tokenStore: PushRegistrationStore) : PushRegistration {

    // A previously stored token is removed before the new one is registered.
    override fun registerToken(registrationToken: String): Completable =
        if (tokenStore.gcmRegistrationId.isNotEmpty()) {
            // The stored value is read when registerToken is called, not at subscription.
            // unregisterToken swallows errors, so the new registration goes ahead even if removal
            // failed.
            unregisterToken()
                    .andThen(sendRegistration(registrationToken))
        } else {
            sendRegistration(registrationToken)
        }


    /**
     * Each retry resubscribes from fetchToken, so any failure refetches the token and reruns the
     * whole chain. With the inner retry in sendRegistration, a register call that keeps failing is
     * posted up to 4 × 4 = 16 times.
     */
    override fun registerCurrentToken(): Completable =
            fetchToken()
                    .flatMapCompletable { registerFetchedToken(it) }
                    .doOnError { logRegisterFailure(it) }
                    .retry(3)
                    .onErrorComplete()

    /**
     * The request uses the token stored when this method is called. onErrorComplete comes before
     * doOnComplete, so the stored token is cleared even when the removal call fails.
     */
    override fun unregisterToken(): Completable =
            api.removeDevice(DeviceRequest(tokenStore.gcmRegistrationId))
                    .doOnError { logDeleteFailure(it) }
                    .onErrorComplete()
                    .doOnComplete { clearStoredToken() }

    /**
     * The token is stored only after the POST completes. retry(3) allows three more attempts, and
     * the last error reaches the caller.
     */
    private fun sendRegistration(registrationToken: String): Completable =
        api.registerDevice(DeviceRequest(registrationToken))
                .doOnComplete { storeToken(registrationToken) }
                .retry(3)


    private fun storeToken(registrationToken: String) {
        tokenStore.gcmRegistrationId = registrationToken
    }

    private fun clearStoredToken() {
        // After this, the next registerToken skips the removal step.
        tokenStore.gcmRegistrationId = ""
    }

    private fun logDeleteFailure(it: Throwable) {
        Timber.e(it, "Failed to delete device token with API.")
    }

    private fun registerFetchedToken(registrationToken: String): Completable {
        Timber.i("firebase token received")
        // Goes through registerToken so any stored token is removed first.
        return registerToken(registrationToken)
    }

    private fun logRegisterFailure(it: Throwable) {
        // Logs only the message, without a stack trace, once for each failed attempt.
        Timber.w("Failed to register for push notification ${it.localizedMessage}")
    }

    /**
     * Public but not part of PushRegistration. Fails with a TimeoutException if Firebase gives no
     * answer within 30 seconds, so the retry chain is not held open.
     */
    fun fetchToken(): Single<String> =
            Single.create<String> { emitter -> fetchFirebaseToken(emitter) }
                    .timeout(30, TimeUnit.SECONDS)

    private fun fetchFirebaseToken(emitter: SingleEmitter<String>) {
        // Runs inside Single.create, so each subscription, including every retry, asks Firebase
        // again.
        FirebaseMessaging.getInstance().token
                .addOnCompleteListener { handleTokenTask(emitter, it) }
                .addOnFailureListener { handleTokenError(emitter, it) }
    }

    private fun handleTokenTask(emitter: SingleEmitter<String>, task: Task<String>) {

        // Task.result throws when the task did not succeed. The catch turns that into null so the
        // check below reports it through the emitter.
        val token = try {
            task.result
        } catch (e: Throwable) {
            Timber.w("Error retrieving firebase messaging token")
            Timber.d(e)
            null
        }

        // A failed task and a null token both end in the same generic Error, so the original cause
        // appears only in the debug log.
        if (!task.isSuccessful || token == null) {
            emitter.onError(Error("Failed to get FirebaseInstanceId"))
            return
        }

        emitter.onSuccess(token)
    }

    private fun handleTokenError(emitter: SingleEmitter<String>, it: Exception) {
        Timber.w("Error retrieving firebase messaging token")
        // Passes the task's own exception through, unlike handleTokenTask.
        emitter.onError(it)
    }
}
