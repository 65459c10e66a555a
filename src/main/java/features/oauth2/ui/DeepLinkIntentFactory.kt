/*
 * Routes deep-link URIs to screens by their path segments, and falls back to the notification
 * screen for anything it does not recognise.
 */
package features.oauth2.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import features.absence.journey.toil.ui.summary.OvertimeSummaryShellActivity
import features.absence.journey.toil.ui.summary.pages.Tab
import features.notifications.ui.NotificationShellActivity
import features.profile.ui.ProfileActivity
import javax.inject.Inject

class DeepLinkIntentFactory @Inject constructor() : DeepLinkResolver {

    override fun resolve(uri: Uri, context: Context): Intent {
        // The third path segment picks the route. With fewer than three segments, getOrNull yields
        // null and the fallback below applies.
        when (uri.pathSegments.getOrNull(2)) {
            "personaldetails" -> {
                // Example: segments [a, me, personaldetails] open the profile, while [a, 42,
                // personaldetails] open notifications.
                if (uri.pathSegments.getOrNull(1) == "me") {
                    return ProfileActivity.createIntent(context)
                }
                return NotificationShellActivity.createIntent(context.applicationContext)
            }
            "toil", "toil-earned" -> {
                return OvertimeSummaryShellActivity.createIntent(context, startTab = Tab.Toil)
            }
        }
        return NotificationShellActivity.createIntent(context.applicationContext)
    }
}
