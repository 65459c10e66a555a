/*
 * Binds the system-backed SystemDateProvider as DateProvider and PackageKeyProvider as
 * KeyProvider. Both are unscoped, so each injection gets a new instance, and the method names do
 * not affect which type is bound.
 */
package app.di2

import common.settings.KeyProvider
import common.settings.PackageKeyProvider
import core.resources.DateProvider
import core.resources.SystemDateProvider
import dagger.Module
import dagger.Provides

@Module
class CoreModule {
    @Provides
    fun provideApiClient(): DateProvider = SystemDateProvider()

    @Provides
    fun provideSettingsStore(): KeyProvider = PackageKeyProvider()
}
