package features.oauth2.ui

import android.content.Intent
import app.auth.state.AuthStateStore
import app.auth2.AccountProvider
import app.auth2.AuthIntentProvider
import app.auth2.AuthResponseHandler
import app.auth2.OpenIdConfigSync
import app.auth2.ServerConfigInitializer
import app.logout.EndSessionUrlSource
import app.util.getVersionName
import appversion.UserRepository
import versioncheck.SettingsRepository
import javax.inject.Inject
import push.registration.PushRegistration
import v8.a_2
import v8.p_2

class InitDataSourceImpl @Inject constructor(
    private val accountRepository: OpenIdConfigSync,
    private val tokenRepository: ServerConfigInitializer,
    private val versionRepository: AuthIntentProvider,
    private val notificationRepository: AuthResponseHandler,
    private val userRepository: UserRepository,
    private val featureFlags: AccountProvider,
    private val settingsRepository: SettingsRepository,
    private val sessionManager: EndSessionUrlSource,
    private val stateStore: AuthStateStore,
    private val eventRepository: PushRegistration
) : InitDataSource {

    override fun getLaunchIntent(): p_2<Intent> =
        accountRepository.syncConfig()
            .e(versionRepository.buildAuthIntent())

    /**
     * The version check result becomes AccountState.active.
     */
    override fun loadInitResult(intent: Intent): p_2<AccountState> =
        a_2
            .h(listOf(
                notificationRepository.handleAuthResponse(intent),
                a_2.j { tokenRepository.initServerConfig() },
                a_2.j { eventRepository.registerCurrentToken() }
            ))
            .e(
                settingsRepository.checkVersion(false, getVersionName("4.47.0"))
                    .r { isVersionActive -> AccountState(isVersionActive) }
            )

    override fun fetchAccount(refresh: Boolean) = featureFlags.fetchAccount(refresh)

    override fun fetchVersionInfo() =
        userRepository.fetchPage()
            .r { VersionInfo(it.buildNumber, it.appVersion) }

    override fun checkInitState(): p_2<InitState> {
        // Same version-check arguments as loadInitResult; keep the two in step.
        val versionObservable = settingsRepository.checkVersion(false, getVersionName("4.47.0"))
            .t { true }
            .r { InitState(!stateStore.getCurrent().isAuthorized, it) }

        // Either flag false returns the state untouched; only when both are true is
        // initServerConfig called.
        return versionObservable.l {
            if (!it.accessTokenIsValid || !it.isVersionSupported) p_2.q(it)
            else tokenRepository.initServerConfig().M { it }
        }
    }

    override fun getSessionState(): a_2 = sessionManager.getEndSessionRequest().p()
}
