package profile.metrics

import v8.p_2

interface ProfileValueProvider {
    /**
     * Returns the value for the given position, wrapped in p_2.
     */
    fun valueAt(position: Int): p_2<Float>
}
