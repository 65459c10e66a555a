/*
 * Drives start-up and login over RxJava. A config sync and auth intent come first; once the auth
 * response returns, a fixed sequence of follow-up steps runs and ends in a version check. Version
 * info from the page provider is pushed into ConfigSource before each version check, and its
 * errors are swallowed so they never fail the chain. checkInitState combines the stored
 * authorization flag with that check.
 */
package features.oauth2.ui

import android.content.Intent
import app.auth.state.AuthStateStore
import app.auth2.AccountProvider
import app.auth2.AuthIntentProvider
import app.auth2.AuthResponseHandler
import app.auth2.OpenIdConfigSync
import app.auth2.ServerConfigInitializer
import app.logout.EndSessionUrlSource
import app.util.VersionName
import app.page.PageProvider
import app.config.ConfigSource
import app.config.VersionChecker
import javax.inject.Inject
import push.registration.PushRegistration
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class InitDataSourceImpl @Inject constructor(
    private val accountRepository: OpenIdConfigSync,
    private val tokenRepository: ServerConfigInitializer,
    private val versionRepository: AuthIntentProvider,
    private val notificationRepository: AuthResponseHandler,
    private val userRepository: PageProvider,
    private val featureFlags: AccountProvider,
    private val settingsRepository: VersionChecker,
    private val sessionManager: EndSessionUrlSource,
    private val stateStore: AuthStateStore,
    private val eventRepository: PushRegistration,
    private val configSource: ConfigSource
) : InitDataSource {

    /**
     * syncConfig must complete before the auth intent is built; if it errors, no intent is
     * emitted.
     */
    override fun getLaunchIntent(): Single<Intent> =
        accountRepository.syncConfig()
            .andThen(versionRepository.buildAuthIntent())

    /**
     * concat subscribes each step only after the previous one completes and stops at the first
     * error. defer keeps the later Completables from being created until their turn.
     */
    override fun loadInitResult(intent: Intent): Single<AccountState> =
        Completable
            .concat(listOf(
                notificationRepository.handleAuthResponse(intent),
                Completable.defer { tokenRepository.initServerConfig() },
                Completable.defer { eventRepository.registerCurrentToken() },
                Completable.defer { storeOnlineVersion() }
            ))
            .andThen(
                settingsRepository.isVersionSupported(VersionName("4.47.0"))
                    .map { isVersionActive -> AccountState(isVersionActive) }
            )

    override fun fetchAccount(refresh: Boolean) = featureFlags.fetchAccount(refresh)

    override fun fetchVersionInfo() =
        userRepository.provide()
            .map { VersionInfo(it.buildNumber, it.appVersion) }

    override fun checkInitState(): Single<InitState> {
        // A failing version check counts as supported here. The authorized flag is read from the
        // store when the result arrives.
        val versionObservable = storeOnlineVersion().andThen(settingsRepository.isVersionSupported(VersionName("4.47.0")))
            .onErrorReturn { true }
            .map { InitState(stateStore.current.isAuthorized, it) }

        // Example: InitState(true, true) runs initServerConfig and then re-emits the same state,
        // while (false, true) or (true, false) is returned without it.
        return versionObservable.flatMap {
            if (!it.accessTokenIsValid || !it.isVersionSupported) Single.just(it)
            else tokenRepository.initServerConfig().toSingle { it }
        }
    }

    /** Stores the server's current app version, which the version check compares against. */
    private fun storeOnlineVersion(): Completable =
        fetchVersionInfo().flatMapCompletable { configSource.loadConfig(it.appVersion) }.onErrorComplete()

    /**
     * Only completion or error matters; the end-session request itself is dropped.
     */
    override fun getSessionState(): Completable = sessionManager.getEndSessionRequest().ignoreElement()
}
