package app.auth2

import android.annotation.SuppressLint
import app.locale.LocaleManager
import common.rx.NoOpConsumers
import common.settings.AppPreferences
import common.settings.ProfileStore
import features.account.domain.LoginFailed
import features.account.domain.LoginResult
import features.account.domain.LoginSuccess
import features.account.ui.UnsupportedVersion
import features.profile.domain.models.Profile
import javax.inject.Inject
import login.ProfileResult
import profile.ProfileRepository
import sync.SyncService
import v8.p_2
import version.VersionRepository
import java.util.TimeZone

/**
 * Handles the outcome of a successful auth call and stores relevant details.
 */
class SessionLoginHandlerImpl @Inject constructor(
    private val settings: AppPreferences,
    private val profileStore: ProfileStore,
    private val timezoneSettings: AppPreferences,
    private val profileRepository: ProfileRepository,
    private val versionRepository: VersionRepository,
    private val syncService: SyncService,
) : SessionLoginHandler {

    override fun loadAccount(profileResult: ProfileResult): p_2<LoginResult> {
        return loginFlow(profileResult)
    }

    @SuppressLint("CheckResult")
    private fun loginFlow(result: ProfileResult): p_2<LoginResult> {
        // The device zone is saved before the default is overwritten with the profile's zone, so
        // it can be restored later.
        timezoneSettings.currentTimeZone = TimeZone.getDefault().id
        TimeZone.setDefault(TimeZone.getTimeZone(result.timeZoneId))

        // The profile locale wins; the result locale is the fallback when it is null.
        if (result.profile.locale == null) {
            LocaleManager.setCurrentLocale(result.locale)
        } else {
            LocaleManager.setCurrentLocale(result.profile.locale!!)
        }

        val employeeId = result.profile.employeeId
        settings.loggedInUserId = employeeId

        // Sync starts without waiting; its errors are only logged and do not affect login.
        syncService.sync().u(NoOpConsumers::fireAndIgnore, oa.a_2::j)

        // Waits for both the version check and the profile; either failing fails the login.
        return p_2.F(
            versionRepository.isVersionSupported(false, m4.c_2.c("4.47.0")),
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
        // The profile is stored only when the version is supported.
        profileStore.setEmployeeProfile(profile)
        val locale = LocaleManager.localeForTag(result.locale)
        LoginSuccess(
            employeeId = employeeId,
            largePhotoUrl = profile.roleName,
            companyId = result.companyId,
            countryCode = LocaleManager.countryName(locale)
        )
    } else {
        // An unsupported version gives a failure result, not an error.
        LoginFailed(LoginFailed.Reason.VERSION_UNSUPPORTED, UnsupportedVersion())
    }

}
