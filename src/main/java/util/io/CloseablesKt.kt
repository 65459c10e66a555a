package util.io

import java.io.Closeable

/**
 * Closes this [Closeable] if it is not null. When [cause] is given, an exception thrown by
 * [Closeable.close] is added to [cause] as suppressed instead of being thrown.
 */
internal fun Closeable?.closeFinally(cause: Throwable?) = when {
    // Nothing to close.
    this == null -> {
    }
    // No earlier failure, so a close exception propagates normally.
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}
