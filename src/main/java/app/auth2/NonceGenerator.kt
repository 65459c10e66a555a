/*
 * Supplies the string stored as the session id after a successful login.
 */
package app.auth2

interface NonceGenerator {
    fun generateNonce(): String
}
