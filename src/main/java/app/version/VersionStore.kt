/*
 * Declares saving a version string and reading back the stored version name.
 */
package app.version

import app.util.VersionName
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface VersionStore {
    fun saveVersion(version: String): Completable
    fun get(): Single<VersionName>
}
