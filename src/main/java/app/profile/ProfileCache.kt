package app.profile

import features.profile.domain.models.Profile
import java.time.LocalDateTime
import java.time.ZoneOffset
import javax.inject.Inject

/**
 * Single-profile store held in RAM only; nothing survives the process.
 */
class ProfileCache @Inject constructor() : CachedItemStore<Profile> {
    /**
     * Wall-clock time of the last save; zero until the first save.
     */
    var savedAtMillis: Long = 0
        private set
    /**
     * Volatile so a save on one thread is seen by reads on another.
     */
    @Volatile private var cachedProfile: Profile? = null
    override fun save(profile: Profile): io.reactivex.rxjava3.core.Completable {
        // The write is deferred until the completable is subscribed.
        return io.reactivex.rxjava3.core.Completable.fromAction { cacheToRam(profile) }
    }

    override val item: io.reactivex.rxjava3.core.Maybe<Profile>
        get() = io.reactivex.rxjava3.core.Maybe.defer { readFromRam() }

    private fun readFromRam(): io.reactivex.rxjava3.core.MaybeSource<Profile> {
        timber.log.Timber.tag("caching_tag").d("providing profile from RAM")
        val profile = cachedProfile
        return if (profile == null) io.reactivex.rxjava3.core.Maybe.empty() else io.reactivex.rxjava3.core.Maybe.just(profile)
    }

    private fun cacheToRam(profile: Profile) {
        // The timestamp is set before the profile, and the two writes are not atomic together.
        savedAtMillis = System.currentTimeMillis()
        cachedProfile = profile
        timber.log.Timber.tag("caching_tag").d("saving profile to RAM at " + LocalDateTime.ofEpochSecond(
            savedAtMillis / 1000,
            0,
            ZoneOffset.UTC
        ))
    }
}
