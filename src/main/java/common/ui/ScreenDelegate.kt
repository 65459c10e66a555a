/*
 * Holds the per-screen plumbing for an activity or fragment: Dagger injection, a subscription
 * helper, a shared error handler and screen tracking. attachActivity or attachFragment must be
 * called first, because they set the holder that the error handler and trackScreen read to find
 * the hosting activity. Errors reaching the subscription helper go to generalErrorHandler, which
 * either shows an error dialog or, on its fallback path, opens the OAuth2 login screen and
 * finishes the current one. dispose releases what the subscription helper holds.
 */
package common.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.rx.Either
import common.rx.SubscriptionHelper
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import features.oauth2.ui.OAuth2LoginActivity

class ScreenDelegate : HasAndroidInjector {
    var analyticsEnabled = true
    var analyticsTracker: AnalyticsTracker? = null
    lateinit var injector: DispatchingAndroidInjector<Any>
    /**
     * Left holds a fragment and right holds an activity; it is lateinit, so anything that reads it
     * before an attach call throws.
     */
    private lateinit var activityHolder: Either<Fragment, AppCompatActivity>

    /**
     * Created on first use and handed the lazily built generalErrorHandler, so subscription errors
     * reach the dialog or login fallback.
     */
    val subscriptionHelper: SubscriptionHelper by lazy {
        SubscriptionHelper.create(onError = generalErrorHandler)
    }

    val generalErrorHandler: ErrorConsumer by lazy {
        ErrorConsumer(
            fallback = {
                activity?.let {
                    it.startActivity(OAuth2LoginActivity.createIntent(it))
                    it.finish()
                }
            },
            onError = { throwable ->
                activity?.let {
                    GeneralErrorDialogFactory.showDialog(it, throwable)
                }
            })
    }

    override fun androidInjector(): AndroidInjector<Any> = injector

    fun dispose() = subscriptionHelper.dispose()

    // An injection override takes precedence; otherwise Dagger injects the screen.
    fun attachActivity(activity: AppCompatActivity) {
        activityHolder = Either.right(activity)
        BaseScreenActivity.injectorOverride()?.invoke(activity) ?: AndroidInjection.inject(activity)
    }

    /**
     * A fragment override, when present, replaces Dagger injection, in the same way as for
     * activities.
     */
    fun attachFragment(fragment: Fragment) {
        activityHolder = Either.left(fragment)

        BaseFragment.injectorOverride()?.invoke(fragment) ?: AndroidSupportInjection.inject(fragment)
    }

    private val activity: FragmentActivity?
        get() = activityHolder.fold({ it.activity }, { it })

    fun trackScreen(screen: AnalyticsScreen) {
        // Screens marked NOT_SET and disabled analytics are never reported, and a null tracker
        // also skips reporting.
        if (screen != AnalyticsScreen.NOT_SET && analyticsEnabled) {
            activity?.let {
                analyticsTracker?.setCurrentScreen(it, screen)
            }
        }
    }
}
