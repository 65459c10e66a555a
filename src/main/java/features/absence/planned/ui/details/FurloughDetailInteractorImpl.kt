/*
 * Loads one furlough's details for an employee and publishes screen states through LiveData.
 * setFilters must run before load, because load reads the ids it sets. load posts Loading, then
 * zips the first profile, the employee's profile and the furlough on the io scheduler. It then
 * posts either Content built from the three or Error. clear cancels any load still pending.
 */
package features.absence.planned.ui.details

import androidx.lifecycle.MutableLiveData
import cyrevel.com.cyrevel.R
import common.rx.SchedulerProvider
import common.settings.AppPreferences
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.planned.data.FurloughRepository
import features.profile.domain.models.Profile
import features.profile.utils.ProfileHelper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.profile.ProfileRepository as CurrentUserRepository
import profile.ProfileRepository
import app.util3.addDisposable
import app.util3.LocalDateFormats.formatDateTitle
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject

class FurloughDetailInteractorImpl @Inject constructor(
    private val furloughRepository: FurloughRepository,
    private val profileRepository: CurrentUserRepository,
    private val profiles: ProfileRepository,
    private val schedulers: SchedulerProvider,
    private val settings: AppPreferences
) : PlannedAbsenceDetailsController {
    /**
     * Starts as Loading. Updates use postValue, so results from the io thread are delivered on the
     * main thread.
     */
    override val state = MutableLiveData<PlannedAbsenceDetailsState>(PlannedAbsenceDetailsState.Loading)
    /**
     * Stays empty until setFilters supplies furlough_id.
     */
    private var furloughId = ""
    private var employeeId = -1
    private val disposables = CompositeDisposable()

    override fun setFilters(params: Map<String, String?>?) {
        furloughId = params?.get("furlough_id") ?: ""
        // A missing key falls back to the logged-in user. A non-numeric value makes toInt throw.
        employeeId = params?.get("employee_id")?.toInt() ?: settings.loggedInUserId
    }

    override fun load() {
        state.postValue(PlannedAbsenceDetailsState.Loading)

        // If any of the three sources fails, the zip fails and only Error is posted.
        Single.zip(
            profileRepository.getProfile(false),
            profiles.getProfile(employeeId),
            furloughRepository.findFurlough(employeeId, furloughId)
        ) { adminUser, profile, furlough ->
            buildContent(furlough, profile, adminUser)
        }.subscribeOn(schedulers.io())
            .subscribeBy(
                onError = { error ->
                    state.postValue(PlannedAbsenceDetailsState.Error(error))
                },
                onSuccess = { content ->
                    state.postValue(content)
                }
            )
            .addDisposable(disposables)
    }

    override fun clear() {
        // Uses clear rather than dispose, so the container still accepts the subscription from a
        // later load.
        disposables.clear()
    }

    private fun buildContent(
        furlough: BaseAbsence.Furlough,
        profile: Profile,
        adminUser: Profile
    ): PlannedAbsenceDetailsState.Content {
        // LocalDate.MAX marks a furlough without an end date
        val endDate = furlough.end.date.let {
            if (it == LocalDate.MAX) null else it.formatDateTitle()
        }
        return PlannedAbsenceDetailsState.Content(
            roleTitle = ProfileHelper.getJobTitle(profile).orEmpty(),
            avatarUrl = profile.profileImageUrl,
            name = profile.personalDetails.personalInfo.name.fullName,
            startDate = furlough.start.date.formatDateTitle(),
            endDate = endDate,
            duration = if (furlough.isOngoing) null else furlough.duration,
            ongoing = furlough.isOngoing,
            hideEndDate = (!ProfileHelper.isAdminOrManager(adminUser) && furlough.isOngoing) || endDate == null,
            estimatedSuffix = if (ProfileHelper.isAdminOrManager(adminUser) && furlough.isOngoing && endDate != null) {
                R.string.Estimated
            } else {
                R.string.empty_string
            },
            notes = furlough.notes,
            daysFurloughed = if (furlough.isPartTime) {
                furlough.furloughedDays?.map { (day, option) ->
                    day.getDisplayName(TextStyle.SHORT, Locale.UK) to option.stringRes
                }
            }
            else { null }
        )
    }
}
