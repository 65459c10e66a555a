/*
 * Picks a preference store by platform level. API 23 and above gets SavedPreferencesApi23andAbove,
 * built from the application alone. Older devices get LegacyPreferenceStore, which also takes a
 * KeyProvider. The provider is unscoped, so each injection creates a new store.
 */
package app.di2

import android.app.Application
import android.os.Build
import dagger.Module
import dagger.Provides
import common.settings.KeyProvider
import common.settings.LegacyPreferenceStore
import common.settings.PreferenceStore
import common.settings.SavedPreferencesApi23andAbove

@Module
object PreferencesModule {

    @JvmStatic
    @Provides
    fun createPreferences(application: Application, keyChain: KeyProvider): PreferenceStore {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SavedPreferencesApi23andAbove(application)
        } else {
            LegacyPreferenceStore(application, keyChain)
        }
    }
}
