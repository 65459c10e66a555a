/*
 * Asks whether a version is supported, as a Single; callers that pass no version get the default
 * shown below.
 */
package app.config

import app.util.VersionName
import io.reactivex.rxjava3.core.Single

interface VersionChecker {

    fun isVersionSupported(version: VersionName = VersionName("4.47.0")): Single<Boolean>

}
