/*
 * Supplies one shared ServerSelectionProviderImpl as ServerSelectionProvider, the source
 * NetworkModule reads for the tenant host.
 */
package app.di2

import app.serverselection.sources.ServerSelectionProvider
import app.serverselection.sources.ServerSelectionProviderImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ServiceModule {
    @Provides
    @Singleton
    fun provideShiftCache(
    ): ServerSelectionProvider = ServerSelectionProviderImpl()
}
