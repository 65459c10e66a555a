package app.profile

import dagger.Module
import dagger.Provides
import features.profile.domain.models.Profile
import javax.inject.Named

@Module class ProfileModule {
    /**
     * The cache is exposed under the "cache" qualifier, so injection points must use the same
     * name.
     */
    @Provides @Named("cache") fun provideProfileCache(profileCache: ProfileCache): CachedItemStore<Profile> {
        return profileCache
    }

    /**
     * Binds the ProfileSource interface to its implementation.
     */
    @Provides fun provideLocalSource(profileSource: ProfileSource.ProfileSourceImpl): ProfileSource {
        return profileSource
    }
}
