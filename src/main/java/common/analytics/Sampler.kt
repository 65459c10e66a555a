package common.analytics

import v8.p_2

/**
 * Each call decides whether this occurrence is sampled.
 */
interface Sampler {
    operator fun invoke(): p_2<Boolean>
}
