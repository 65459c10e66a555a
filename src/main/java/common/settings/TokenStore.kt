/*
 * A read-write token plus clear; AccessTokenStore backs it with one preference key.
 */
package common.settings

interface TokenStore {
    var token: String
    fun clear()
}
