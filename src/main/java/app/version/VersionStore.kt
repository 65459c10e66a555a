package app.version

import app.util.VersionName
import v8.Completable
import v8.p_2

/**
 * Persists and reads the last known online version string.
 */
interface VersionStore {
    fun saveVersion(version: String): Completable
    fun get(): p_2<VersionName?>
}
