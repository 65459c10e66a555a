/*
 * Saves a version string and reads back the stored VersionName, both through Rx types.
 */
package app.config

import app.util.VersionName
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ConfigSource {
    fun loadConfig(version: String): Completable
    fun get(): Single<VersionName>
}
