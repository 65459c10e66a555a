/*
 * Serves the profile from a cache or from the remote source. When remote is forced or the cache is
 * empty, the fetched profile is saved to the cache before it is emitted. A failed save fails the
 * whole call.
 */
package app.profile

import features.profile.domain.models.Profile
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class ProfileRepositoryImpl @Inject constructor(
    private val profileSource: ProfileSource,
    @Named("cache")
    private val cachedStore: CachedItemStore<Profile>
) : ProfileRepository {

    /**
     * If the result is empty, toSingle turns it into an error.
     */
    override fun getProfile(forceRemote: Boolean): Single<Profile> =
        if (forceRemote) buildRemoteProfile().toSingle() else fetchCachedProfile()

    private fun fetchCachedProfile(): Single<Profile> =
        cachedStore.item.switchIfEmpty(buildRemoteProfile()).toSingle()

    private fun buildRemoteProfile() =
        profileSource.item.flatMap(::saveProfile)

    private fun saveProfile(profile: Profile): Maybe<Profile> =
        cachedStore.save(profile).andThen(Maybe.just(profile))
}
