package app.random2

import app.random.ThreadLocalRandomSource
import kotlin.random.Random

open class DefaultRandomSource : g9.a_2() {
    /**
     * Each call returns a new ThreadLocalRandomSource instance.
     */
    override fun b(): Random {
        return ThreadLocalRandomSource()
    }
}
