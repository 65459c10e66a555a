package app.config

import app.util.VersionName
import v8.p_2
import javax.inject.Inject

class VersionCheckerImpl @Inject constructor(
    private val configSource: ConfigSource
) : VersionChecker {
    /**
     * True when the supplied version is at or above the configured one; a null config value is
     * passed to the comparison as null.
     */
    override fun asSingle(version: VersionName): p_2<Boolean> =
        configSource.get()
            .r { version compareVersions it?.value?.wrap() >= 0 }
            // on error, the version counts as supported
            .t { _ -> true }
}
