/*
 * Base activity that hands injection, error handling, Rx subscriptions and analytics to its own
 * ScreenDelegate. The delegate gets the activity before super.onCreate, tracks the screen value on
 * every resume and is disposed before super.onDestroy. The base context is wrapped with
 * LocaleManager's current locale before the activity uses it.
 */
package common.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.locale.LocaleManager
import dagger.android.HasAndroidInjector
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.rx.SubscriptionHelper
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import java.util.Locale
import javax.inject.Inject

abstract class BaseScreenActivity(val delegate: ScreenDelegate = ScreenDelegate()) :
	AppCompatActivity(),
	HasAndroidInjector {
	
	/**
	 * Reading this throws if no tracker has been set, because the getter asserts non-null.
	 */
	open var analyticsTracker: AnalyticsTracker
		get() = delegate.analyticsTracker!!
		set(value) {
			delegate.analyticsTracker = value
		}
	
	open val errorConsumer: ErrorConsumer
		get() = delegate.generalErrorHandler
	
	override fun androidInjector(): AndroidInjector<Any> = delegate.androidInjector()
	
	open val subscriptions: SubscriptionHelper
		get() = delegate.subscriptionHelper
	
	open val screen: AnalyticsScreen = AnalyticsScreen.NOT_SET
	
	/**
	 * Stores the injector on the delegate; it is open so subclasses can change what is stored.
	 */
	open fun injectInto(injector: DispatchingAndroidInjector<Any>) {
		delegate.injector = injector
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		delegate.attachActivity(this)
		super.onCreate(savedInstanceState)
	}
	
	override fun onDestroy() {
		delegate.dispose()
		super.onDestroy()
	}
	
	override fun onResume() {
		super.onResume()
		// Runs on every resume, so coming back to the activity tracks the screen again. Subclasses
		// that keep the default report NOT_SET.
		delegate.trackScreen(screen)
	}
	
	override fun attachBaseContext(newBase: Context) {
		attachLocale(newBase, LocaleManager.currentLocale)
	}
	
	/**
	 * Lets a caller pick a locale other than LocaleManager's current one; the wrapped context
	 * becomes the activity's base.
	 */
	fun attachLocale(newBase: Context, locale: Locale) {
		super.attachBaseContext(LocaleManager.applyLocale(newBase, locale))
	}
	
	/**
	 * Dagger calls this during member injection, and it routes the injector through the
	 * overridable injectInto.
	 */
	@Inject
	fun injectMembers(dispatchingAndroidInjector: DispatchingAndroidInjector<Any>) = injectInto(dispatchingAndroidInjector)
	
	companion object {
		// Only this class can assign it; injectorOverride just returns the current value.
		var callback: ((AppCompatActivity) -> Unit)? = null
			private set
		fun injectorOverride() = callback
	}
}
