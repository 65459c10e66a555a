package features.profile.ui.terms

import android.view.View
import common.ui.widgets.CollapsibleCardHeader

/**
 * Toggle listener form used by the employment cards: after each toggle the listener is told
 * whether the card is now collapsed.
 */
fun CollapsibleCardHeader.setToggleListener(view: View, listener: (isCollapsed: Boolean) -> Unit) =
    setToggleListener(view) { listener(!isExpanded) }

/**
 * A header is configured for tracking once it has a title, which names the section in analytics.
 */
val CollapsibleCardHeader.hasConfig: Boolean
    get() = title.isNotEmpty()
