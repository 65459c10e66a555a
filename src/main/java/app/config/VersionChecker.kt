package app.config

import app.util.VersionName
import v8.p_2

/**
 * Answers whether a given version meets the configured threshold.
 */
interface VersionChecker {

    /**
     * The default threshold applies when the caller passes no version; overriding implementations
     * cannot change it.
     */
    fun asSingle(version: VersionName = VersionName("4.47.0")): p_2<Boolean>

}
