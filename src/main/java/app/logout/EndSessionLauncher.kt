/*
 * Opens the server-side logout page. It waits for the end-session request, then opens the
 * request's URL in a Custom Tab from either an Activity or a Fragment, with the same request code
 * for both. The returned Completable completes once the tab has been launched and drops the
 * request value.
 */
package app.logout

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable

class EndSessionLauncher @Inject constructor(
    private val urlSource: EndSessionUrlSource
) {

    private fun buildEndSessionIntent(url: String): Intent {
        val customTabsIntent = CustomTabsIntent.Builder().build()

        customTabsIntent.intent.apply {
            addFlags(0)
            data = Uri.parse(url)
        }

        return customTabsIntent.intent
    }

    fun logoutFromActivity(activity: Activity): Completable {
        return urlSource
            .getEndSessionRequest()
            .doOnSuccess { endSessionRequest ->
                launchFromActivity(activity, endSessionRequest)
            }
            .ignoreElement()
    }

    private fun launchFromActivity(activity: Activity, endSessionRequest: EndSessionRequest) {
        // Results return to this activity's onActivityResult with REQUEST_CODE; the fragment
        // variant delivers them to the fragment instead.
        activity.startActivityForResult(buildEndSessionIntent(endSessionRequest.endSessionUrl), REQUEST_CODE)
    }

    fun logoutFromFragment(fragment: Fragment): Completable {
        return urlSource
            .getEndSessionRequest()
            .doOnSuccess { endSessionRequest ->
                launchFromFragment(fragment, endSessionRequest)
            }
            .ignoreElement()
    }

    private fun launchFromFragment(fragment: Fragment, endSessionRequest: EndSessionRequest) {
        fragment.startActivityForResult(buildEndSessionIntent(endSessionRequest.endSessionUrl), REQUEST_CODE)
    }

    private companion object {
        const val REQUEST_CODE = 1234
    }
}
