/*
 * Reports through a Single whether the auth configuration has changed.
 */
package app.auth3

import io.reactivex.rxjava3.core.Single

interface ConfigChangeChecker {
    fun hasConfigChanged(): Single<Boolean>
}
