package app.config

import app.version.VersionStore
import v8.a_2
import javax.inject.Inject

class ConfigSourceImpl @Inject constructor(
    private val source: VersionStore,
) : ConfigSource {
    /**
     * Persisting is delegated to VersionStore; the string is passed on unchanged.
     */
    override fun loadConfig(version: String): a_2 = source.saveVersion(version)

    override fun get() = source.get()
}
