/*
 * Turns a labs experiment toggle into a Completable. create looks up the experiment by id, builds
 * its flag write, takes the item's optional analytics events and passes them to resolveSelection.
 * That logs the matching event right away, when create is called, then appends an observation of
 * the flag's override or plain value after the write.
 */
package features.brightlabs

import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsTracker
import app.featureflags2.FeatureFlags
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable

fun interface LabsVmoFactory {
    fun create(
        enabled: Boolean,
        experimentId: Int,
    ): Completable

    class LabsVmoFactoryImpl @Inject constructor(
        private val analytics: AnalyticsTracker,
        private val repository: FeatureFlags,
    ) : LabsVmoFactory {
        private fun resolveSelection(
            enabled: Boolean,
            completable: Completable,
            enabledEvent: AnalyticsEvent?,
            disabledEvent: AnalyticsEvent?,
            apiName: String,
        ): Completable {
            return if (enabled) {
                // The event is logged while the chain is being built, so it fires even if the
                // returned Completable is never subscribed.
                enabledEvent?.also { analytics.logEvent(it) }

                // When enabled, the flag write runs first, then the override observation chained
                // through andThen.
                completable.andThen(repository.observeFlagOverride(apiName))
            } else {
                disabledEvent?.also { analytics.logEvent(it) }

                // Disabling chains the plain flag observation, not the override one.
                completable.andThen(repository.observeFlag(apiName))
            }
        }
        override fun create(
            enabled: Boolean,
            experimentId: Int,
        ): Completable {
            val item = BrightLabExperiments.getExperimentById(experimentId)

            val completable = repository.setFlag(enabled, item.apiName)
            // Both events are null when the item has no analytics, and then nothing is logged.
            val enabledEvent = item.analytics?.enabledEvent()
            val disabledEvent = item.analytics?.disabledEvent()

            return resolveSelection(
                enabled,
                completable,
                enabledEvent,
                disabledEvent,
                apiName = item.apiName,
            )
        }
    }
}
