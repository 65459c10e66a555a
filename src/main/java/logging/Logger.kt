package logging

import timber.log.Timber

/**
 * Logging front over Timber. tag() names the tag for the next call only.
 */
object Logger {

    fun tag(tag: String): Logger {
        Timber.tag(tag)
        return this
    }

    fun withTag(tag: String): Logger = tag(tag)

    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun d(t: Throwable) = Timber.d(t)

    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    fun log(message: String, vararg args: Any?) = Timber.i(message, *args)

    fun log(t: Throwable) = Timber.i(t)

    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    fun e(t: Throwable, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    fun error(t: Throwable) = Timber.e(t)

    fun logError(t: Throwable) = Timber.e(t)

    fun logError(t: Throwable, message: String) = Timber.e(t, message)

    fun logException(t: Throwable) = Timber.e(t)
}
