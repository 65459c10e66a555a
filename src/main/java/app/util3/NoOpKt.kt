package app.util3

/**
 * Takes a value and does nothing with it, so an unused result can be marked as used.
 */
fun consume(@Suppress("UNUSED_PARAMETER") any: Any): Unit = Unit

/**
 * Receiver form of [consume], for marking a call's result as used at the end of a chain.
 */
@JvmName("consumeExt")
fun Any.consume(): Unit = consume(this)
