/*
 * Each call returns a new random UUID in its 36-character string form.
 */
package app.auth2

import java.util.UUID

class UuidNonceGenerator : NonceGenerator {

    override fun generateNonce(): String = UUID.randomUUID().toString()
}
