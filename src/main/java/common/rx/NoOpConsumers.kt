package common.rx

/** Do nothing with an RX event. It's just a noop */
fun fireAndForget() {
    // noop
}

/**
 * Error sink that discards the throwable. Failures passed here are silently dropped.
 */
fun fireAndIgnore(o: Any?) {
    // noop
}

/**
 * The no-op handlers as members, for references such as NoOpConsumers::fireAndIgnore.
 */
object NoOpConsumers {
    fun fireAndIgnore(o: Any?) = common.rx.fireAndIgnore(o)
}
