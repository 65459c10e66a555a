/*
 * Exposes the current session id as a read-write string; UserSettings blanks it on logout.
 */
package common.settings

interface SessionStore {
    var sessionId: String
}
