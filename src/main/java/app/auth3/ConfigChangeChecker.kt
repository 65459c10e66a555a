package app.auth3

import reactive.Single

/**
 * Reports whether the local auth config differs from the one last seen.
 */
interface ConfigChangeChecker {
    fun hasConfigChanged(): Single<Boolean>
}
