/*
 * Returns a new ThreadLocalRandomSource on each call; subclasses may override this.
 */
package app.random2

import app.random.ThreadLocalRandomSource
import kotlin.random.Random

open class DefaultRandomSource {
    open fun defaultPlatformRandom(): Random {
        return ThreadLocalRandomSource()
    }
}
