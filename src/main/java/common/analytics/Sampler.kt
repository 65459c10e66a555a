/*
 * Single-call check that emits whether the current invocation is sampled.
 */
package common.analytics

import io.reactivex.rxjava3.core.Single

interface Sampler {
    operator fun invoke(): Single<Boolean>
}
