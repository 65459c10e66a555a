/*
 * Keeps the access token under one fixed key in the injected PreferenceStore. The setter passes
 * synchronous = true, while clear overwrites the entry with an empty value through the default
 * asynchronous putString instead of removing it.
 */
package common.settings

import javax.inject.Inject

class AccessTokenStore @Inject constructor(
    private val preferences: PreferenceStore
) : TokenStore {
    override fun clear() {
        preferences.putString(ACCESS_TOKEN_KEY, "")
    }

    override var token
        get() = preferences.getString(ACCESS_TOKEN_KEY)
        set(value) = preferences.putString(ACCESS_TOKEN_KEY, value, true)

    private companion object {
        const val ACCESS_TOKEN_KEY = "ACCESS_TOKEN_KEY"
    }
}
