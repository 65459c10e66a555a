/*
 * Decides on launch whether to reuse a still-valid session, run the browser sign-in, or stop on
 * the door-slam screen, and times the whole attempt under one performance trace. start() either
 * handles a sign-in result that arrived in the launching intent, or checks the init state: an
 * unsupported version goes to door-slam, a valid token loads the account, and anything else opens
 * the provider's page through signIn(). That page's result comes back through onActivityResult to
 * handleAuthResult, which loads the account with a refresh. A successful account load opens the
 * landing screen through ShortcutLauncher.
 */
package features.oauth2.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Bundle
import android.widget.ProgressBar
import app.analytics.ErrorLogger
import app.featureflags2.FeatureFlags
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.analytics.PerformanceTracer
import common.ui.BaseScreenActivity
import features.account.domain.LoginFailed
import features.account.domain.LoginSuccess
import features.doorslam.ui.DoorSlamActivity
import javax.inject.Inject
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

/**
 * The launcher: signs the user in through the OpenID provider (AppAuth opens its page in the
 * browser), loads the account, and hands over to the dashboard through [ShortcutLauncher]. A
 * version the server no longer supports ends on the door-slam screen instead.
 */
class OAuth2LoginActivity : BaseScreenActivity() {

    override val screen: AnalyticsScreen = AnalyticsScreen.LOGIN_SCREEN

    /**
     * All of these are set by injectDependencies, which must run before onCreate uses them, since
     * reading a lateinit property before it is set throws.
     */
    private lateinit var errorLogger: ErrorLogger
    private lateinit var initDataSource: InitDataSource
    private lateinit var navigator: DeepLinkResolver
    private lateinit var featureFlags: FeatureFlags
    private lateinit var performanceTracer: PerformanceTracer

    // The argument order is the one OAuth2LoginActivityInjector documents.
    @Inject
    fun injectDependencies(
        errorLogger: ErrorLogger,
        loginOptions: InitDataSource,
        tracker: AnalyticsTracker,
        navigator: DeepLinkResolver,
        featureFlags: FeatureFlags,
        performanceTracer: PerformanceTracer
    ) {
        this.errorLogger = errorLogger
        // The loginOptions argument is stored as initDataSource, and tracker goes into the
        // inherited analyticsTracker that openLanding hands to ShortcutLauncher.
        this.initDataSource = loginOptions
        this.analyticsTracker = tracker
        this.navigator = navigator
        this.featureFlags = featureFlags
        this.performanceTracer = performanceTracer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen is only this progress bar while the sign-in steps run.
        setContentView(ProgressBar(this))
        // Only a fresh start begins the trace and the flow. An activity recreated with saved state
        // does neither, so a rotation does not start a second sign-in.
        if (savedInstanceState == null) {
            performanceTracer.startTrace(LOGIN_TRACE)
            start()
        }
    }

    private fun start() {
        // Started again with the sign-in result (the OAuth redirect), the result is handled here.
        if (AuthorizationResponse.fromIntent(intent) != null || AuthorizationException.fromIntent(intent) != null) {
            handleAuthResult(intent)
            return
        }
        // An unsupported version wins even over a valid token. A valid token skips the browser and
        // loads the account without a refresh.
        subscriptions.subscribeSingle(initDataSource.checkInitState(), { state ->
            when {
                !state.isVersionSupported -> showUnsupportedVersion()
                state.accessTokenIsValid -> {
                    performanceTracer.putAttribute(LOGIN_TRACE, "automatic")
                    loadAccount(refresh = false)
                }
                else -> signIn()
            }
        })
    }

    private fun signIn() {
        // REQUEST_SIGN_IN ties the provider page's result back to onActivityResult.
        subscriptions.subscribeSingle(initDataSource.getLaunchIntent(), { authIntent ->
            startActivityForResult(authIntent, REQUEST_SIGN_IN)
        }, ::onLoginError)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code get no further handling here.
        if (requestCode != REQUEST_SIGN_IN) return
        if (resultCode == Activity.RESULT_CANCELED || data == null ||
            AuthorizationException.fromIntent(data) == AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED) {
            // The user left the sign-in page, or cancelled on it (access_denied), without signing in.
            performanceTracer.putAttribute(LOGIN_TRACE, "aborted")
            performanceTracer.stopTrace(LOGIN_TRACE)
            // The aborted attempt closes the launcher after its trace has stopped.
            finish()
        } else {
            // Any other result, a success or a different error, goes on to handleAuthResult, and
            // loadInitResult decides between them.
            handleAuthResult(data)
        }
    }

    private fun handleAuthResult(data: Intent) {
        // The trace is tagged manual before the result is processed, whichever way that result
        // ends.
        performanceTracer.putAttribute(LOGIN_TRACE, "manual")
        // An inactive account ends on door-slam, like an unsupported version. An active one loads
        // with refresh set to true.
        subscriptions.subscribeSingle(initDataSource.loadInitResult(data), { account ->
            if (account.active) loadAccount(refresh = true) else showUnsupportedVersion()
        }, ::onLoginError)
    }

    private fun loadAccount(refresh: Boolean) {
        // LoginFailed is routed to the door-slam screen rather than to onLoginError.
        subscriptions.subscribeSingle(initDataSource.fetchAccount(refresh), { result ->
            when (result) {
                is LoginSuccess -> openLanding()
                is LoginFailed -> showUnsupportedVersion()
            }
        })
    }

    private fun openLanding() {
        // The trace stops before the handover, so it covers only the sign-in itself.
        performanceTracer.stopTrace(LOGIN_TRACE)
        ShortcutLauncher(
            activity = this,
            deepLinkResolver = navigator,
            analytics = analyticsTracker,
            shortcutManager = getSystemService(ShortcutManager::class.java),
            featureFlags = featureFlags.getDashboardConfig()
        ).launch()
        // finish removes the launcher, so back does not return to it.
        finish()
    }

    private fun showUnsupportedVersion() {
        performanceTracer.stopTrace(LOGIN_TRACE)
        startActivity(DoorSlamActivity.createIntent(this))
        // finish keeps the launcher out of the back stack behind the door-slam screen.
        finish()
    }

    private fun onLoginError(error: Throwable) {
        // The error is logged with a feature tag first, then passed to the inherited
        // errorConsumer.
        errorLogger.logFeatureError("OAuth2", "Sign-in failed", error)
        errorConsumer.accept(error)
    }

    companion object {
        /**
         * Only this code is handled in onActivityResult.
         */
        private const val REQUEST_SIGN_IN = 100
        /**
         * One trace name is used by every start, attribute and stop call, so they all act on the
         * same trace.
         */
        private const val LOGIN_TRACE = "login"

        /**
         * Lets Java callers call OAuth2LoginActivity.createIntent without going through Companion.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, OAuth2LoginActivity::class.java)
    }
}
