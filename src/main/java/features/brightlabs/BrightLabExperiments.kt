/*
 * Holds a fixed registry of the lab experiments the settings screen can show, keyed by numeric id.
 * Each entry pairs its id with an API name, optional on/off analytics events and the string and
 * drawable resources for its card. The view model looks entries up by id through getExperimentById
 * when it turns flag values into list items.
 */
package features.brightlabs

import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsEvent

object BrightLabExperiments {

    /**
     * Built on first access. Each map key must equal its item's id, because lookups go by key
     * while the view model compares item.item.id.
     */
    val all: Map<Int, LabsExperimentItem> by lazy {
        // The order here is not the display order, because the view model chooses and orders the
        // entries itself.
        mapOf(
            111 to LabsExperimentItem(
                id = 111,
                apiName = "oldRotaJourney",
                analytics = LabsTrackingInfo(
                    onEvent = AnalyticsEvent.OLD_ROTA_ACTIVATED,
                    offEvent = AnalyticsEvent.OLD_ROTA_DEACTIVATED,
                ),
                title = R.string.Old_shift_views,
                description = R.string.old_rota_views_brightlab_paragraph,
                preview = R.drawable.brightlabs_old_shifts,
                previewContentDescription = R.string.old_shift_journey_preview_content_description
            ),
            456 to LabsExperimentItem(
                id = 456,
                apiName = "mobilePlanner2",
                analytics = LabsTrackingInfo(
                    onEvent = AnalyticsEvent.NEW_PLANNER_REQUEST_ACTIVATED,
                    offEvent = AnalyticsEvent.NEW_PLANNER_REQUEST_DEACTIVATED,
                ),
                title = R.string.New_Planner,
                description = R.string.New_Planner_description,
                preview = R.drawable.brightlabs_app_planner,
                previewContentDescription = R.string.new_planned_preview_content_description
            ),
            124 to LabsExperimentItem(
                id = 124,
                apiName = "mobileNewDashboard",
                analytics = null,
                title = R.string.New_Dashboard,
                description = R.string.new_dashboard_brightlabs_paragraph,
                preview = R.drawable.brightlabs_new_dashboard,
                previewContentDescription = R.string.new_dashboard_preview_content_description
            ),
        )
    }

    /**
     * Throws IllegalStateException for an unknown id instead of returning null, so callers must
     * pass only a registered id (111, 456 or 124).
     */
    fun getExperimentById(id: Int): LabsExperimentItem {
        return all[id]
            ?: error("There is no bright labs experiment with an Id of $id")
    }
}
