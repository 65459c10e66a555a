/*
 * RxJava error consumer that logs each error. Errors flagged isUnauthorized or isHostUnreachable
 * go to fallback and all others go to onError, so exactly one callback runs per error.
 */
package common.ui

import app.util3.isHostUnreachable
import app.util3.isUnauthorized
import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(private val fallback: () -> Unit, private val onError: (Throwable) -> Unit) :
	Consumer<Throwable> {
	override fun accept(error: Throwable) = handleError(error)
	
	fun handleError(error: Throwable) {
		Logger.d(error)
		if (error.isUnauthorized || error.isHostUnreachable) fallback() else onError(error)
	}
}
