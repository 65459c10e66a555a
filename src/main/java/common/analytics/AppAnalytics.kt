package common.analytics

/**
 * The name screens use for the analytics tracker they are given.
 */
typealias AppAnalytics = AnalyticsTracker
