/*
 * Finishes the host activity for forbidden errors and ignores every other error; a detached
 * fragment does nothing.
 */
package features.absence.journey.form

import app.util3.isForbidden

internal class ErrorHandlerAction(
    private val error: Throwable, private val fragment: RequestFormFragment
) : () -> Unit {

    override fun invoke() {
        if (error.isForbidden) fragment.activity?.finish()
    }
}
