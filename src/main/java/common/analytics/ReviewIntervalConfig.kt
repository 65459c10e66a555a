/*
 * Holds the minimum remote-config fetch interval, 12 × 60 × 60 = 43,200 seconds, which
 * FirebaseRemoteConfigWrapperImpl applies to ordinary fetches.
 */
package common.analytics

object ReviewIntervalConfig {
    val reviewIntervalSeconds: Long = 12L * 60L * 60L // 12 hours(in seconds)
}
