/*
 * Receives Firebase push messages and token refreshes. Each message needs the dashboard
 * configuration: the first message fetches it through featureFlags and caches it in
 * dashboardState, and later messages reuse the cached value. The handleMessage method stamps a
 * fresh local id into the payload and parses it. Holiday requests made "on your behalf" go to
 * ApproveAbsence on API levels above M, and everything else goes to
 * NotificationHelper.showNotification. All subscriptions live in disposables, which onDestroy
 * disposes.
 */
package features.pushmessages.ui

import android.os.Build
import app.featureflags2.FeatureFlags
import app.util3.addDisposable
import app.util3.containsPhrase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import features.dashboard.ui.EnabledFeatures
import features.pushmessages.domain.NotificationType
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import push.registration.PushRegistration
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber

class PushMessagingFirebaseService : FirebaseMessagingService() {
    private lateinit var pushRegistration: PushRegistration
    private lateinit var localIdProvider: LocalIdProvider

    // cached after the first fetch so later messages reuse it
    private var dashboardState: EnabledFeatures? = null

    private lateinit var featureFlags: FeatureFlags
    private val disposables = CompositeDisposable()

    private fun handleMessage(message: RemoteMessage, dashboardState: EnabledFeatures) {

        val data = message.data
        // This overwrites any localId sent in the payload, so parseData reads back the provider's
        // id and each message gets its own tray slot.
        data["localId"] = localIdProvider.nextId().toString()

        val notification = NotificationHelper.parseData(data)

        when {
            // The check matches only HOLIDAY_REQUESTED, and only when the message text contains
            // the phrase, on API 25 or above. These messages are enqueued rather than shown here.
            listOf(NotificationType.HOLIDAY_REQUESTED).contains(notification.type) &&
                    Build.VERSION.SDK_INT > Build.VERSION_CODES.M &&
                    notification.message.containsPhrase("on your behalf") -> {

                ApproveAbsence.enqueueCreateRequest(this, data)
            }
            else -> NotificationHelper.showNotification(notification, this, dashboardState)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("Received notification $remoteMessage")
        // The field is copied to a local val so it can be null-checked. Messages that arrive
        // before the first fetch completes each start their own fetch.
        val state = dashboardState
        if (state == null) {
            // fetch the dashboard configuration so it can be present in the intent generated for the notification

            featureFlags.observeDashboardConfig()
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onSuccess = {
                        dashboardState = it
                        handleMessage(remoteMessage, it)
                    }
                )
                .addTo(disposables)
        } else {
            handleMessage(remoteMessage, state)
        }
    }

    override fun onCreate() {
        // AndroidInjection runs before super.onCreate so the lateinit fields are set before any callback
        // can use them.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    /**
     * Disposing cancels any config fetch still pending, so a message waiting on one is not
     * handled.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onNewToken(token: String) {
        Timber.i("Firebase: new token")

        pushRegistration.registerToken(token)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete {
                Timber.e(it)
                true
            }
            .doFinally { Timber.i("Firebase: Refreshed token") }
            .subscribe()
            .addDisposable(disposables)
    }

    /**
     * AndroidInjection.inject in onCreate calls this, which sets the three lateinit fields.
     */
    @Inject
    fun inject(
        pushRegistration: PushRegistration,
        localIdProvider: LocalIdProvider,
        featureFlags: FeatureFlags
    ) {
        this.pushRegistration = pushRegistration
        this.localIdProvider = localIdProvider
        this.featureFlags = featureFlags
    }
}
