/*
 * Abstracts remote configuration: initialize starts loading values, and the properties expose the
 * advice phone number, the review threshold and the review switch.
 */
package common.analytics

interface RemoteConfigWrapper {
    fun initialize(fetchLatest: Boolean)
    val advicePhoneNumber: String
    val storeReviewThreshold: Int
    val isStoreReviewEnabled: Boolean
}
