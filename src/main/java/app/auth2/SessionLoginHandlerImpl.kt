/*
 * Applies a fetched profile to the app and decides the login outcome. On the call itself it saves
 * the previous default time zone, switches the JVM default to the user's zone, sets the locale,
 * records the user id and starts the overtime provider without waiting. It then zips a
 * minimum-version check with a profile lookup. A supported version stores the profile and yields
 * LoginSuccess; otherwise the result is LoginFailed with VERSION_UNSUPPORTED.
 */
package app.auth2

import android.annotation.SuppressLint
import app.locale.LocaleManager
import app.overtime.OvertimeProvider
import app.util.VersionName
import common.rx.fireAndForget
import common.settings.AppPreferences
import common.settings.ProfileStore
import features.account.domain.LoginFailed
import features.account.domain.LoginResult
import features.account.domain.LoginSuccess
import features.account.ui.UnsupportedVersion
import features.profile.domain.models.Profile
import javax.inject.Inject
import app.result.ProfileResult
import profile.ProfileRepository
import io.reactivex.rxjava3.core.Single
import app.config.VersionChecker
import java.util.TimeZone
import timber.log.Timber

/**
 * Handles the outcome of a successful auth call and stores relevant details.
 */
class SessionLoginHandlerImpl @Inject constructor(
    private val settings: AppPreferences,
    private val profileStore: ProfileStore,
    private val timezoneSettings: AppPreferences,
    private val profileRepository: ProfileRepository,
    private val versionRepository: VersionChecker,
    private val syncService: OvertimeProvider,
) : SessionLoginHandler {

    override fun loadAccount(profileResult: ProfileResult): Single<LoginResult> {
        return loginFlow(profileResult)
    }

    @SuppressLint("CheckResult")
    private fun loginFlow(result: ProfileResult): Single<LoginResult> {
        // Must run before setDefault, otherwise the saved id would already be the user's zone.
        timezoneSettings.currentTimeZone = TimeZone.getDefault().id
        TimeZone.setDefault(TimeZone.getTimeZone(result.userTimeZone))

        // The profile locale wins; the company locale is used only when the profile has none.
        if (result.profile.locale == null) {
            LocaleManager.setCurrentLocale(result.companyLocale)
        } else {
            LocaleManager.setCurrentLocale(result.profile.locale!!)
        }

        val employeeId = result.profile.employeeId
        settings.loggedInUserId = employeeId

        // This subscription is not part of the returned Single, so its errors are only logged and
        // never fail the login.
        syncService().subscribe(::fireAndForget) { Timber.e(it) }

        // Both sources must succeed; if either errors, the zip errors and no LoginResult is built.
        return Single.zip(
            versionRepository.isVersionSupported(VersionName("4.47.0")),
            profileRepository.getProfile(employeeId),
            { isSupported, profile ->
                buildLoginResult(
                    result,
                    employeeId,
                    isSupported,
                    profile
                )
            })
    }

    private fun buildLoginResult(
        result: ProfileResult,
        employeeId: Int,
        isSupported: Boolean,
        profile: Profile
    ): LoginResult = if (isSupported) {
        profileStore.employeeProfile = profile
        val locale = LocaleManager.localeForTag(result.companyLocale)
        LoginSuccess(
            userId = employeeId,
            userRoleDescription = profile.roleName,
            companyId = result.companyId,
            userCountry = with(LocaleManager) { locale.countryName() }
        )
    } else {
        LoginFailed(LoginFailed.Reason.VERSION_UNSUPPORTED, UnsupportedVersion())
    }

}
