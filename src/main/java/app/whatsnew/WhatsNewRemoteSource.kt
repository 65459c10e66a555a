/*
 * Serves What's New items parsed from a raw JSON resource. It also keeps, in a private preferences
 * file, the highest item code the user has seen, so callers can compare each item's code against
 * it. Every method defers its work until subscription.
 */
package app.whatsnew

import android.content.Context
import app.util3.loadRawResource
import com.google.gson.reflect.TypeToken
import cyrevel.com.cyrevel.R
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * What's New content shipped with the app, and the code of the newest item the user has seen,
 * kept in shared preferences.
 */
class WhatsNewRemoteSource @Inject constructor(
    private val context: Context
) {

    /**
     * Looked up on every access; getSharedPreferences returns the same cached instance for a given
     * name within a process.
     */
    private val preferences
        get() = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * The last seen item code; 0 until something has been marked seen.
     */
    operator fun invoke(): Single<Long> =
        Single.fromCallable { preferences.getLong(KEY_LAST_SEEN_CODE, 0L) }

    fun observe(): Single<List<WhatsNewItem>> = Single.fromCallable {
        context.resources
            .loadRawResource(R.raw.whats_new, object : TypeToken<List<WhatsNewItemDto>>() {})
            .map(WhatsNewItemMapper::toItem)
    }

    /**
     * Never moves the last seen code backwards.
     */
    fun markSeenUpTo(itemCode: Long): Completable = Completable.fromAction {
        // Only a larger code is written, so marking 5 after 8 leaves 8; apply writes to disk in
        // the background.
        if (itemCode > preferences.getLong(KEY_LAST_SEEN_CODE, 0L)) {
            preferences.edit().putLong(KEY_LAST_SEEN_CODE, itemCode).apply()
        }
    }

    private companion object {
        const val PREFERENCES_NAME = "whats_new"
        const val KEY_LAST_SEEN_CODE = "last_seen_item_code"
    }
}
