/*
 * Logs RxJava errors under the Rx tag. Undeliverable errors log their cause as errors, and all
 * others are logged at debug level.
 */
package common.rx

import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class RxErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        when {
            e is UndeliverableException -> Timber.tag("Rx").e(e.cause, "Undeliverable error")
            else -> Timber.tag("Rx").d(e)
        }
    }

    companion object RxErrorLoggerFactory
}
