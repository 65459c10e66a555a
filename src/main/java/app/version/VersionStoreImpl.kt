/*
 * Keeps one version string in a private shared-preferences file named "version". saveVersion
 * writes it under a single key, and get reads it back, falling back to a fixed default when
 * nothing has been stored.
 */
package app.version

import android.content.Context
import android.content.SharedPreferences
import app.util.VersionName
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Single

class VersionStoreImpl @Inject constructor(
    context: Context
) : VersionStore {

    private val preferences: SharedPreferences = context.getSharedPreferences(
        "version", Context.MODE_PRIVATE
    )

    override fun saveVersion(version: String): Completable {
        return Completable.create { e: CompletableEmitter -> commitVersion(this, version, e) }
    }

    override fun get(): Single<VersionName> {
        // Single.just reads the preference when get() is called, not on subscribe, so a Single
        // created before a save keeps the older value.
        return Single.just(
            VersionName(
                preferences.getString(
                    "online_current_version",
                    "4.47.0"
                ) ?: "4.47.0"
            )
        )
    }

    companion object {
        private fun commitVersion(store: VersionStoreImpl, version: String, e: CompletableEmitter) {
            store.preferences.edit()
                .putString("online_current_version", version).apply()
            e.onComplete()
        }
    }
}
