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
