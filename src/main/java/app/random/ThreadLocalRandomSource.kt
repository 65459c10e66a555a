/*
 * Adapts ThreadLocalRandom to Kotlin's Random, so one instance serves any thread without shared
 * state. In nextBits, 8 bits shifts right by 24, giving 0..255; 0 bits makes the mask (-0 shr 31)
 * zero, giving 0.
 */
package app.random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random

/**
 * A [Random] whose every draw comes from the calling thread's [ThreadLocalRandom].
 */
class ThreadLocalRandomSource : Random() {

    /** The upper [bitCount] bits of a fresh random int; zero bits give 0. */
    override fun nextBits(bitCount: Int): Int =
        ThreadLocalRandom.current().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = ThreadLocalRandom.current().nextInt()

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(): Long = ThreadLocalRandom.current().nextLong()

    override fun nextDouble(): Double = ThreadLocalRandom.current().nextDouble()
}
