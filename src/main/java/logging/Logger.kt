/*
 * Static logging entry points over Timber. Untagged calls log through Timber.asTree(), which
 * reaches every planted tree. Tagged calls go through a Tagged wrapper that picks its tree for
 * each call.
 */
package logging

import timber.log.Timber

/**
 * The app's logging front over Timber: call sites log values or throwables without naming a tree.
 * A Throwable goes to Timber with its stack trace; any other value is logged as its string, used as
 * a format when arguments follow.
 */
object Logger {

    fun tag(tag: String): Tagged = Tagged(tag)

    fun withTag(tag: String): Tagged = tag(tag)

    fun log(value: Any?, vararg args: Any?) = Tagged(null).log(value, *args)

    fun d(value: Any?, vararg args: Any?) = Tagged(null).d(value, *args)

    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    fun e(t: Throwable, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    fun error(t: Throwable) = Tagged(null).error(t)

    /**
     * A null message logs the throwable alone.
     */
    fun logError(t: Throwable, message: String? = null) = Timber.e(t, message)

    fun logException(t: Throwable) = Timber.e(t)

    /** Logs under one tag; with a null tag Timber picks its own. */
    class Tagged(private val tag: String?) {

        // The tree is built again for every call, because a tag set with Timber.tag applies to the
        // next log call alone.
        private fun tree(): Timber.Tree = if (tag == null) Timber.asTree() else Timber.tag(tag)

        fun log(value: Any?, vararg args: Any?) = d(value, *args)

        fun d(value: Any?, vararg args: Any?) = when {
            value is Throwable -> tree().d(value)
            // The fixed format keeps a % inside the value from being read as a format, so "50%
            // done" is logged as it is.
            args.isEmpty() -> tree().d("%s", value)
            else -> tree().d(value.toString(), *args)
        }

        fun error(t: Throwable) = tree().e(t)
    }
}
