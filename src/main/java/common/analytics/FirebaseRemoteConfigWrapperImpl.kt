/*
 * Backs RemoteConfigWrapper with Firebase Remote Config. initialize sets a minimum fetch interval
 * and the bundled XML defaults, then fetches. Each property reads Firebase.remoteConfig at access
 * time, so nothing is cached here, and values change once a fetch is activated.
 */
package common.analytics

import cyrevel.com.cyrevel.R

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import com.google.firebase.Firebase

import javax.inject.Inject

import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

class FirebaseRemoteConfigWrapperImpl @Inject constructor() :
    RemoteConfigWrapper {

    val remoteConfig: FirebaseRemoteConfig
        get() = Firebase.remoteConfig

    override val advicePhoneNumber: String
        get() = remoteConfig.getString("bright_advice_phone_number")


    override val storeReviewThreshold: Int
        get() = remoteConfig.getLong("store_review_threshold").toInt()

    override val isStoreReviewEnabled: Boolean
        get() = remoteConfig.getBoolean("store_review_enabled")

    override fun initialize(fetchLatest: Boolean) {

        val settings = remoteConfigSettings {
            setMinimumFetchIntervalInSeconds(ReviewIntervalConfig.reviewIntervalSeconds)
        }
        remoteConfig.setConfigSettingsAsync(settings)

        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // When fetchLatest is set, fetch(0L) ignores the 12-hour interval for this request and
        // activates on completion without checking success. Otherwise fetchAndActivate applies the
        // interval set above.
        if (fetchLatest) {
            remoteConfig.fetch(0L)
                .addOnCompleteListener { task ->
                    activateAfterFetch(this, task)
                }
        } else {
            remoteConfig.fetchAndActivate()
        }
    }

    companion object {
        private fun activateAfterFetch(
            impl: FirebaseRemoteConfigWrapperImpl,
            task: Task<*>
        ) {
            // This makes the most recently fetched values active, so the properties above start
            // returning them.
            impl.remoteConfig.activate()
        }
    }
}
