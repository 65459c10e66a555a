/*
 * Counts started activities across the whole app so code can tell whether any activity is on
 * screen. The inner callbacks add one on each start and remove one on each stop, and the other
 * lifecycle events are ignored.
 */
package common.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Helps an application know if there are currently any active [Activities][Activity] or not
 */
object ActivityCounter {
	private object LifecycleCounter : Application.ActivityLifecycleCallbacks {
		override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
		
		override fun onActivityStarted(activity: Activity) {
			startedCount++
		}
		
		override fun onActivityStopped(activity: Activity) {
			startedCount--
		}
		
		override fun onActivityResumed(activity: Activity) {}
		override fun onActivityPaused(activity: Activity) {}
		override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {}
		override fun onActivityDestroyed(activity: Activity) {}
	}
	
	/**
	 * Holds started minus stopped activities since registration, so above zero means at least one
	 * activity is started. JvmStatic gives Java callers a static accessor.
	 */
	@JvmStatic
	var startedCount: Int = 0
	
	/**
	 * Activities started before this call are never counted, so it must run before any activity
	 * starts.
	 */
	fun register(application: Application) {
		application.registerActivityLifecycleCallbacks(LifecycleCounter)
	}
}
