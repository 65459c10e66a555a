/*
 * fromCallable defers the store read until subscription, so every subscriber sees the profile as
 * stored at that moment, not when the Single was built.
 */
package app.profile.repository

import common.settings.ProfileStore
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Answers from the stored profile whether its management part is filled in, that is whether the
 * user has people reporting to them. No stored profile counts as false.
 */
class ProfileCompletionSource @Inject constructor(
    private val profileStore: ProfileStore
) {
    fun isProfileComplete(): Single<Boolean> =
        Single.fromCallable { profileStore.employeeProfile?.hasSubordinates ?: false }
}
