package common.analytics

import cyrevel.com.cyrevel.R

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import firebasecore.FirebaseHolder

import javax.inject.Inject

import remoteconfigktx.RemoteConfigFactory

class FirebaseRemoteConfigWrapperImpl @Inject constructor() :
    RemoteConfigWrapper {

    /**
     * Fetched from the factory on every access, not cached in a field.
     */
    val remoteConfig: FirebaseRemoteConfig
        get() = RemoteConfigFactory.remoteConfig(FirebaseHolder)

    override val advicePhoneNumber: String
        get() = remoteConfig.getString("bright_advice_phone_number")


    override val storeReviewThreshold: Int
        get() = remoteConfig.n("store_review_threshold").toInt()

    override val isStoreReviewEnabled: Boolean
        get() = remoteConfig.getBoolean("store_review_enabled")

    /**
     * With fetchLatest true, it fetches with a zero cache age and activates once the fetch
     * completes; otherwise it takes the other call directly. Defaults come from the bundled XML,
     * so the getters have values before any fetch finishes.
     */
    override fun initialize(fetchLatest: Boolean) {

        val settings = RemoteConfigFactory.remoteConfigSettings {
            e(ReviewIntervalConfig.reviewIntervalSeconds)
        }
        remoteConfig.setConfigSettingsAsync(settings)

        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        if (fetchLatest) {
            remoteConfig.fetch(0L)
                .addOnCompleteListener { task ->
                    activateAfterFetch(this, task)
                }
        } else {
            remoteConfig.k()
        }
    }

    companion object {
        private fun activateAfterFetch(
            impl: FirebaseRemoteConfigWrapperImpl,
            task: Task<*>
        ) {
            // The task is never checked here, so this runs the same way whether the fetch
            // succeeded or failed.
            impl.remoteConfig.h()
        }
    }
}
