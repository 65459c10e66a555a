/*
 * Parcelable link with a label, where openOnWeb defaults to false when not given.
 */
package features.notifications.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class NavigationLink(
        val label: String,
        val link: String,
        val openOnWeb: Boolean = false
) : Parcelable
