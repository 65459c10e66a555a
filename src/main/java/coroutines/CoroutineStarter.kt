/*
 * Starts and resumes coroutines through their dispatcher, turning any error raised while starting
 * into a failed continuation plus a rethrow.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

internal object CoroutineStarter {

    @JvmStatic
    internal fun handleCoroutineException(caller: Continuation<*>, e: Throwable) {
        caller.resumeWithFailure(e)
    }

    // Fails the continuation, then rethrows so the current caller sees the error too.
    @JvmStatic
    private fun Continuation<*>.resumeWithFailure(e: Throwable) {
        resumeWith(Result.failure(e))
        throw e
    }

    @JvmStatic
    internal fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((cause: Throwable) -> Unit)? = null
    ) {
        try {
            // Creates the coroutine without interception, then wraps it with the context's
            // interceptor so the Unit start is dispatched; onCancellation is passed to that
            // cancellable resume.
            createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
        } catch (e: Throwable) {
            // Because handleCoroutineException rethrows, a start failure both fails completion and
            // reaches this caller.
            handleCoroutineException(completion, e)
        }
    }

    // Dispatches this continuation; a failure while dispatching is reported to the caller.
    @JvmStatic
    internal fun Continuation<Unit>.resumeCancellable(caller: Continuation<*>) {
        try {
            intercepted().resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            handleCoroutineException(caller, e)
        }
    }
}
