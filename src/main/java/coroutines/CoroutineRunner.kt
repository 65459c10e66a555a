/*
 * Starts suspend blocks directly in the calling thread and turns their outcome into either a
 * completion or a scoped result. The suppression lets the file use internal members of the
 * coroutine libraries. startCoroutineUndispatched runs a block against a continuation through
 * startDirect. The two invoke methods run a block as a ScopeCoroutine's body and then finish that
 * coroutine, suspending while it still waits for children.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

internal object CoroutineRunner {
    @JvmStatic
    internal fun <R, T> (suspend (R) -> T).startCoroutineUndispatched(
        receiver: R,
        completion: Continuation<T>
    ) {
        // Debug probes may wrap the completion; the block resumes the wrapped one.
        val actualCompletion = probeCoroutineCreated(completion)
        startDirect(completion, actualCompletion) {
            @Suppress("UNCHECKED_CAST")
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        }
    }

    // Runs the block in the completion's thread context; a thrown error fails actualCompletion.
    private inline fun startDirect(completion: Continuation<*>, actualCompletion: Continuation<*>, block: () -> Any?) {
        val result = try {
            val context = completion.context
            // The completion's thread-context elements are installed for the block and restored in
            // finally, even if the block throws.
            val oldValue = updateThreadContext(context, null)
            try {
                block()
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            actualCompletion.resumeWith(Result.failure(e))
            return
        }
        // A suspended block resumes actualCompletion itself later, so only an immediate value is
        // delivered here.
        if (result !== COROUTINE_SUSPENDED) {
            @Suppress("UNCHECKED_CAST")
            (actualCompletion as Continuation<Any?>).resume(result)
        }
    }

    @JvmStatic
    internal fun <T, R> invokeSuspendBlock(coroutine: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
        val result = try {
            // Exceptions are caught and wrapped, so they complete the coroutine as a failure
            // instead of escaping.
            block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = coroutine.makeCompletingOnce(result)
        // If children are still running, the coroutine finishes later, so the caller suspends.
        if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
        // Failures are rethrown with the stack trace recovered against the outer continuation.
        if (state is CompletedExceptionally) throw recoverStackTrace(state.cause, coroutine.uCont)
        return state.unboxState()
    }

    // A timeout raised by this coroutine itself yields the block's own result instead of the timeout.
    @JvmStatic
    internal fun <T, R> invokeSuspendWithTimeoutCheck(coroutine: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = coroutine.makeCompletingOnce(result)
        if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
        if (state is CompletedExceptionally) {
            val cause = state.cause
            // If the block itself threw, that exception is rethrown instead of the timeout; a
            // timeout from another coroutine is rethrown as it is.
            if (cause is TimeoutCancellationException && cause.coroutine === coroutine)
                if (result is CompletedExceptionally) throw recoverStackTrace(result.cause, coroutine.uCont)
                else return result
            else throw recoverStackTrace(cause, coroutine.uCont)
        }
        return state.unboxState()
    }
}
