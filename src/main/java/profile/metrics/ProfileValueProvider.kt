package profile.metrics

import io.reactivex.rxjava3.core.Single

interface ProfileValueProvider {
    /**
     * Returns the value for the given position, wrapped in Single.
     */
    fun valueAt(position: Int): Single<Float>
}
