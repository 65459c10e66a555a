package app.config

import app.util.VersionName
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class VersionCheckerImpl @Inject constructor(
    private val configSource: ConfigSource
) : VersionChecker {
    /**
     * True when the supplied version is at or above the configured one.
     */
    override fun isVersionSupported(version: VersionName): Single<Boolean> =
        configSource.get()
            .map { version.compareVersions(it) >= 0 }
            // on error, the version counts as supported
            .onErrorReturn { _ -> true }
}
