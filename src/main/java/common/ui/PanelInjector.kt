/*
 * Contract through which feedback panels receive their actions, config and beacon name.
 */
package common.ui

internal interface PanelInjector {
    fun locallyInject(feedbackActions: FeedbackDialog.FeedbackActions, config: FeedbackPopupConfig, beaconName: String? = "")
}
