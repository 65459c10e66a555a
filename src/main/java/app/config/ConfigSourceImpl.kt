/*
 * Passes both calls straight to VersionStore, so loadConfig saves the given string and get returns
 * whatever that store holds.
 */
package app.config

import app.version.VersionStore
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class ConfigSourceImpl @Inject constructor(
    private val source: VersionStore,
) : ConfigSource {
    override fun loadConfig(version: String): Completable = source.saveVersion(version)

    override fun get() = source.get()
}
