/*
 * Parcelable announcement with image, title, content and optional navigation links, which default
 * to an empty list.
 */
package features.notifications.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class Announcement(
        val imageUrl: String,
        val title: String,
        val content: String,
        val navigationLinks: List<NavigationLink> = listOf()
) : Parcelable
