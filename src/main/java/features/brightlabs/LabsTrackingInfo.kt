/*
 * Pairs an experiment's on and off analytics events; both methods return them unchanged.
 */
package features.brightlabs

import common.analytics.AnalyticsEvent

/**
 * The analytics events logged when an experiment is switched on and off.
 */
data class LabsTrackingInfo(
    val onEvent: AnalyticsEvent,
    val offEvent: AnalyticsEvent,
) {
    fun enabledEvent(): AnalyticsEvent = onEvent

    fun disabledEvent(): AnalyticsEvent = offEvent
}
