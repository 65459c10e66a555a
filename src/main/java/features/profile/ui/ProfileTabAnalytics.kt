@file:JvmName("ProfileTabAnalytics")

package features.profile.ui

import common.analytics.AnalyticsEvent

// one event per ProfileTab, in the same order
val tabEvents = arrayOf(AnalyticsEvent.ABSENCE_TAB, AnalyticsEvent.PERSONAL_TAB, AnalyticsEvent.EMPLOYMENT_TAB)
