/*
 * Builds a bottom-sheet dialog that lists every status key in EmployeeStatus.iconMap, plus one
 * extra entry that clears the status. Showing and cancelling the sheet are logged as analytics
 * events. Picking an entry logs an event and passes a new EmployeeStatus to the given
 * EmployeeStatusSource. Each item's title carries the raw status key, so the selection handler
 * rebuilds the status from item.title.
 */
package features.profile.ui

import android.content.Context
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsParameter
import common.analytics.AnalyticsTracker
import common.ui.BottomSheetDialog
import features.profile.domain.models.EmployeeStatus

/**
 * Building the items throws IllegalStateException if any key of iconMap has no entry in stringMap,
 * so both maps must share the same keys.
 */
fun Context.createStatusSwitcher(
    appAnalytics: AnalyticsTracker,
    updater: EmployeeStatusSource,
) = BottomSheetDialog(
    context = this,
    onCancel = {
        appAnalytics.logEvent(AnalyticsEvent.DISMISS_STATUS_SWITCHER)
    },
    onShow = {
        appAnalytics.logEvent(AnalyticsEvent.OPEN_STATUS_SWITCHER)
    },
    items = EmployeeStatus.iconMap.entries.map { (name, icon: Int) ->
        val title = EmployeeStatus.stringMap[name]
            ?: error("No resource string mapping for status: $name")
        // The title holds the status key for the selection handler, while the shown text comes
        // from the string resource in textResId.
        BottomSheetDialog.BottomSheetItem(
            iconResId = icon,
            textResId = title,
            title = name,
        )
    } + BottomSheetDialog.BottomSheetItem(
        // Extra entry that clears the current status
        iconResId = R.string.fonticon_calendar_cross,
        textResId = R.string.Clear_status,
        title = "CLEAR_STATUS",
    ),
    onItemSelected = { item ->
        when (item.title) {

            "CLEAR_STATUS" -> {
                // The clear entry is matched by its title, so no status key may itself be
                // "CLEAR_STATUS" or it would clear instead of set.
                appAnalytics.logEvent(AnalyticsEvent.CLEAR_STATUS)
                // A status with a null string is the cleared form, which buildState-style
                // consumers show as "Set status".
                updater.updateEmployeeStatus(
                    EmployeeStatus(null)
                )
            }

            else -> {
                // The chosen key goes in as the EMPLOYEE_STATUS parameter so the event records
                // which status was set.
                appAnalytics.logEvent(
                    AnalyticsEvent.SET_STATUS,
                    AnalyticsParameter.EMPLOYEE_STATUS to item.title,
                )
                updater.updateEmployeeStatus(
                    EmployeeStatus(item.title)
                )
            }
        }
    }
)
