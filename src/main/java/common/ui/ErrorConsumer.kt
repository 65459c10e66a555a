package common.ui

import util.isHostUnreachable
import util.isUnauthorized
import logging.Logger
import functions.Consumer

class ErrorConsumer(private val fallback: () -> Unit, private val onError: (Throwable) -> Unit) :
	Consumer<Throwable> {
	override fun accept(error: Throwable) = handleError(error)
	
	fun handleError(error: Throwable) {
		Logger.d(error)
		// Unauthorized and unreachable host errors go to fallback; everything else goes to
		// onError. Every error is logged first.
		if (error.isUnauthorized() || error.isHostUnreachable()) fallback() else onError(error)
	}
}
