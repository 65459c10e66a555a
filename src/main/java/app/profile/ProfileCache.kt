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
    override fun save(profile: Profile): v8.a_2 {
        // The write is deferred until the completable is subscribed.
        return v8.a_2.t { cacheToRam(profile) }
    }

    override val item: v8.h_2<Profile>
        get() = v8.h_2.c { readFromRam() }

    private fun readFromRam(): v8.j_2<Profile> {
        oa.a_2.h("caching_tag").a("providing profile from RAM")
        val profile = cachedProfile
        return if (profile == null) v8.h_2.f() else v8.h_2.i(profile)
    }

    private fun cacheToRam(profile: Profile) {
        // The timestamp is set before the profile, and the two writes are not atomic together.
        savedAtMillis = System.currentTimeMillis()
        cachedProfile = profile
        oa.a_2.h("caching_tag").a("saving profile to RAM at " + LocalDateTime.ofEpochSecond(
            savedAtMillis / 1000,
            0,
            ZoneOffset.UTC
        ))
    }
}
