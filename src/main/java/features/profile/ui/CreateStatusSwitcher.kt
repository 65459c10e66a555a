package features.profile.ui

import android.content.Context
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsParameter
import common.analytics.AnalyticsTracker
import common.ui.BottomSheetDialog
import features.profile.domain.models.EmployeeStatus

/**
 * Builds one sheet entry per status in EmployeeStatus.iconMap, in map order, then appends a clear
 * entry; picking any entry logs analytics and passes the new status to the updater.
 */
fun Context.createStatusSwitcher(
    appAnalytics: AnalyticsTracker,
    updater: EmployeeStatusSource,
) = BottomSheetDialog(
    context = this,
    dimClick = {
        appAnalytics.logEvent(AnalyticsEvent.DISMISS_STATUS_SWITCHER)
    },
    initialise = {
        appAnalytics.logEvent(AnalyticsEvent.OPEN_STATUS_SWITCHER)
    },
    rawItems = EmployeeStatus.iconMap.entries.map { (name, icon: Int) ->
        val title = EmployeeStatus.stringMap[name]
            ?: error("No resource string mapping for status: $name")
        BottomSheetDialog.BottomSheetItem(
            icon = icon,
            title = title,
            eventName = name,
        )
    } + BottomSheetDialog.BottomSheetItem(
        // Extra entry that clears the current status
        icon = R.string.fonticon_calendar_cross,
        title = R.string.Clear_status,
        eventName = "CLEAR_STATUS",
    ),
    onItemClick = { item ->
        when (item.eventName) {

            "CLEAR_STATUS" -> {
                // The clear entry is matched by its eventName, so no status key may itself be
                // "CLEAR_STATUS" or it would clear instead of set.
                appAnalytics.logEvent(AnalyticsEvent.CLEAR_STATUS)
                // Clearing is sent as a status holding null.
                updater.updateEmployeeStatus(
                    EmployeeStatus(null)
                )
            }

            else -> {
                appAnalytics.logEvent(
                    AnalyticsEvent.SET_STATUS,
                    AnalyticsParameter.EMPLOYEE_STATUS to item.eventName,
                )
                updater.updateEmployeeStatus(
                    EmployeeStatus(item.eventName)
                )
            }
        }
    }
)
