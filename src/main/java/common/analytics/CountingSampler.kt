/*
 * Bumps a stored counter on every call and emits true when the new count is a multiple of the
 * remote threshold and store review is enabled.
 */
package common.analytics

import common.settings.ReviewPromptStore
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class CountingSampler @Inject constructor(
    private val counterStore: ReviewPromptStore,
    private val config: RemoteConfigWrapper
) : Sampler {

    private fun shouldSample(count: Int): Boolean {
        // Zero is checked first, so the modulo never divides by zero; with a threshold of 3,
        // counts 3, 6 and 9 are sampled.
        return config.storeReviewThreshold != 0
                && count % config.storeReviewThreshold == 0
                && config.isStoreReviewEnabled
    }

    override operator fun invoke(): Single<Boolean> {
        val newCount = counterStore.reviewPromptCount + 1
        counterStore.reviewPromptCount = newCount

        val result: Boolean = shouldSample(newCount)

        return Single.just(result)
    }
}
