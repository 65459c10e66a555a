/*
 * Caches the AppAuth state in memory and mirrors it to SharedPreferences under a single key, with
 * every access inside one lock. The cache fills lazily through current. The two update calls
 * change that cached object and then persist it through updateState. clear removes the stored JSON
 * and puts a fresh empty state in the cache.
 */
package app.auth.state

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse
import org.json.JSONException

/**
 * Holds the AppAuth [AuthState] of the signed-in user and keeps it, as JSON, in private
 * preferences, so a session survives a restart. Every change is written back at once.
 */
@Singleton
class AuthStateStore @Inject constructor(
    context: Context
) {

    private val prefs = context.getSharedPreferences("auth_state", Context.MODE_PRIVATE)
    private val lock = Any()
    private var state: AuthState? = null

    /**
     * The stored state, read from preferences on first use; an empty state when none is kept or
     * the stored JSON cannot be read.
     */
    val current: AuthState
        get() = synchronized(lock) {
            // Reads preferences only while the cache is empty; after clear or updateState it does
            // not read them again.
            state ?: readState().also { state = it }
        }

    /** Replaces the whole state and persists it. */
    fun updateState(newState: AuthState): AuthState = synchronized(lock) {
        // apply saves to disk in the background, and readers in this process get the cached field
        // set just below.
        prefs.edit().putString(KEY_STATE, newState.jsonSerializeString()).apply()
        state = newState
        newState
    }

    /** Records the authorization response (or its error) in the current state. */
    fun updateAfterRegistration(
        response: AuthorizationResponse?,
        exception: AuthorizationException?
    ): AuthState = synchronized(lock) {
        // Changes the cached object in place, then saves it; synchronized is reentrant, so calling
        // current and updateState under the same lock is allowed.
        val updated = current
        updated.update(response, exception)
        updateState(updated)
    }

    /** Records the token response (or its error) in the current state. */
    fun updateAfterAuthorization(
        response: TokenResponse?,
        exception: AuthorizationException?
    ): AuthState = synchronized(lock) {
        // Same path as updateAfterRegistration, for a token response.
        val updated = current
        updated.update(response, exception)
        updateState(updated)
    }

    /** Forgets the state, tokens and discovery configuration alike. */
    fun clear() = synchronized(lock) {
        prefs.edit().remove(KEY_STATE).apply()
        state = AuthState()
    }

    /**
     * A missing key and unreadable JSON both give an empty AuthState, so a bad entry reads as no
     * session rather than throwing.
     */
    private fun readState(): AuthState {
        val json = prefs.getString(KEY_STATE, null) ?: return AuthState()
        return try {
            AuthState.jsonDeserialize(json)
        } catch (e: JSONException) {
            AuthState()
        }
    }

    private companion object {
        const val KEY_STATE = "state"
    }
}
