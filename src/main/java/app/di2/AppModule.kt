/*
 * Exposes application-level objects to Dagger: the application as Context, its Resources, and a
 * ViewModelProvider.Factory that builds view models from Dagger's class-to-provider multibinding
 * map.
 */
package app.di2

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import common.BrightHrApp
import javax.inject.Provider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Module which provides all required dependencies about the application
 */
@Module
internal class AppModule(private val app: BrightHrApp) {

    /**
     * Expose the [Context] dependency
     */
    @Provides
    @Singleton
    fun provideContext(): Context = app

    @Provides
    @Singleton
    fun provideResources(application: Application): Resources {
        return application.resources
    }


    @Provides
    @Singleton
    fun provideViewModelFactory(
        map: @JvmSuppressWildcards Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory =
        MapViewModelFactory(map)

    class MapViewModelFactory constructor(
        private val map: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Falls back to the first registered class that the requested class can be assigned to
            val creator = map[modelClass]
                ?: map.entries.firstOrNull { it.key.isAssignableFrom(modelClass) }?.value
            // If neither an exact key nor an assignable key matches, requireNotNull throws
            // IllegalArgumentException.
            requireNotNull(creator)
            return creator.get() as T
        }
    }
}
