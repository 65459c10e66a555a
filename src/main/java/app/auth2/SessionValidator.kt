/*
 * Contract for a synchronous check that the current session can be used.
 */
package app.auth2

interface SessionValidator {
    fun isSessionValid(): Boolean
}
