package app.config

import app.util.VersionName
import v8.a_2
import v8.p_2

/**
 * Stores and reads back the version that VersionChecker compares against.
 */
interface ConfigSource {
    fun loadConfig(version: String): a_2
    fun get(): p_2<VersionName>
}
