/*
 * A Timber tree that sends warnings and more severe entries to Crashlytics. A throwable is
 * recorded as a non-fatal exception unless it is a connection or socket-timeout exception. An
 * entry without a throwable is added to the crash log, prefixed with its tag or "Untagged".
 */
package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import java.net.ConnectException
import java.net.SocketTimeoutException

class CrashReportingTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when {
            // isInstance also matches subclasses; when a throwable is present, its message text is
            // not logged.
            t != null -> if (ignoredExceptions.any { it.isInstance(t) }.not()) {
                FirebaseCrashlytics.getInstance().recordException(t)
            }
            else -> FirebaseCrashlytics.getInstance().log("[${tag ?: "Untagged"}] $message")
        }
    }

    private companion object {

        /**
         * List of errors that will not be logged by Crashlytics.
         */
        val ignoredExceptions = listOf(
            ConnectException::class.java,
            SocketTimeoutException::class.java
        )
    }
}
