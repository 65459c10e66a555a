/*
 * Base for Dagger-injected fragments. Injected fields supply a ViewModel factory and a map of
 * ViewModel classes, and an injected method hands the DispatchingAndroidInjector to a
 * ScreenDelegate. The delegate is attached in onAttach, disposed in onDetach, serves the helpers
 * exposed as open properties, and records the analytics screen on every onStart. A non-zero
 * layoutId is inflated as the view.
 */
package common.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.android.HasAndroidInjector
import common.analytics.AnalyticsScreen
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

abstract class BaseFragment(@LayoutRes private val layoutId: Int = 0, private val screenDelegate: ScreenDelegate = ScreenDelegate()) : Fragment(), HasAndroidInjector {

    @Suppress("MemberVisibilityCanBePrivate")
    companion object {
        /**
         * Held in the companion, so one callback is shared by every BaseFragment; injectorOverride
         * just returns it.
         */
        var attachCallback: ((Fragment) -> Unit)? = null
        fun injectorOverride() = attachCallback
    }

    @JvmField
    @Inject
    var viewModelFactory: ViewModelProvider.Factory? = null

    @JvmField
    @Inject
    var viewModelClassMap: @JvmSuppressWildcards Map<Class<out ViewModel>, Class<out ViewModel>>? = null

    open val subscriptionHelper get() = screenDelegate.subscriptionHelper
    open val generalErrorHandler get() = screenDelegate.generalErrorHandler
    open var appAnalytics get() = screenDelegate.analyticsTracker
        set(value) { screenDelegate.analyticsTracker = value }

    open val analyticsScreen: AnalyticsScreen = AnalyticsScreen.NOT_SET

    // Injected factory; fails if injection has not happened yet
    fun requireViewModelFactory(): ViewModelProvider.Factory = viewModelFactory!!

    @Inject
    fun injectInjector(injector: DispatchingAndroidInjector<Any>) {
        setInjector(injector)
    }

    override fun onAttach(context: Context) {
        screenDelegate.attachFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With the default layoutId of 0, no view is created unless a subclass overrides this
        // method.
        return if (layoutId != 0) inflater.inflate(layoutId, container, false) else null
    }

    override fun onDetach() {
        screenDelegate.dispose()
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the fragment records the screen again. Subclasses
        // that don't override analyticsScreen report NOT_SET.
        recordScreenName(analyticsScreen)
    }

    override fun androidInjector(): AndroidInjector<Any> = screenDelegate.androidInjector()
    open fun setInjector(injector: DispatchingAndroidInjector<Any>) { screenDelegate.injector = injector }
    open fun recordScreenName(screen: AnalyticsScreen) { screenDelegate.trackScreen(screen) }
}
