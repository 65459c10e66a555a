/*
 * Loads one employee's profile through repositories on the io scheduler and publishes its pieces
 * to LiveData and relays for the profile screen. Callers first run applyNotification to choose the
 * employee and tab, then loadProfile. The fetched profile fans out to field visibility, the
 * profile relay, name, image, department, location and the status controller. Failures from most
 * streams go to errorRelay. All subscriptions, including the status controller's, join one
 * CompositeDisposable, which clear disposes.
 */
package features.profile.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.staff.StatusRepository
import app.util3.addDisposable
import cyrevel.com.cyrevel.R
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import common.rx.SchedulerProvider
import common.rx.fireAndIgnore
import common.settings.AppPreferences
import features.employees.data2.EmployeeStatusRepositoryImpl
import features.employees.data2.EmployeeStatusWriter
import features.notifications.data.Notification
import features.profile.domain.models.CompanyLocation
import features.profile.domain.models.EmployeeStatus
import features.profile.domain.models.Profile
import features.profile.utils.getAddressLine
import features.profile.utils.getDepartmentName
import features.profile.utils.getPayGroup
import features.profile.utils.getPhoneNumber
import features.profile.utils.getPostcode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File
import javax.inject.Inject
import notifications.repository.NotificationDismissal
import profile.CompanyLocationSource
import profile.FileUploader
import profile.ProfileRepository

/**
 * statusWriter and statusRepository are not kept as properties; they are used only to build the
 * status controller.
 */
class ProfileInteractorImpl @Inject constructor(
    private val imageUploader: FileUploader,
    private val profileRepository: ProfileRepository,
    private val locationRepository: CompanyLocationSource,
    private val settings: AppPreferences,
    private val notificationRepository: NotificationDismissal,
    private val schedulers: SchedulerProvider,
    private val analytics: StatusRepository,
    statusWriter: EmployeeStatusWriter,
    statusRepository: EmployeeStatusRepositoryImpl
) : ProfileInteractor {
    /**
     * Set by applyNotification and used as the target of every profile fetch and image upload; 0
     * until then.
     */
    var employeeId: Int = 0
    /**
     * Read from settings on each access, so it follows the currently logged-in user.
     */
    private val defaultEmployeeId: Int get() = settings.loggedInUserId
    /**
     * True when the shown profile is the logged-in user's own; it hides the optional fields and is
     * passed to the status controller.
     */
    val isDefaultEmployee: Boolean get() = employeeId == defaultEmployeeId
    /**
     * Ordinal of a ProfileTab, taken from the notification's FOCUS_TAB value; 0 (ABSENCE) when
     * none is given.
     */
    override var tabIndex: Int = 0
    private val disposables = CompositeDisposable()
    private val selectedTab = MutableLiveData<ProfileTab>()

    /**
     * Keeps the latest loaded profile; its value is null until loadProfile first emits.
     */
    override val profileRelay: BehaviorRelay<Profile> = BehaviorRelay.create()
    /**
     * Null after clear; otherwise rebuilt from each loaded profile.
     */
    override val fieldVisibility = MutableLiveData<PhoneIntents?>()
    override val employeeName = MutableLiveData<String?>()
    override val profileImageUrl = MutableLiveData<String?>()
    override val statusLabel = MutableLiveData<String?>()
    override val locationDetails = MutableLiveData<StringPair?>()

    init {
        selectedTab.distinctUntilChanged()
    }

    /**
     * A publish relay, so only observers subscribed at the time see an error; fed by profile,
     * upload, location and status failures.
     */
    override val errorRelay: PublishRelay<Throwable> = PublishRelay.create()
    /**
     * Owns the status LiveData; its subscriptions join the shared disposables and its errors are
     * pushed into errorRelay.
     */
    private val statusController = EmployeeStatusController(
        statusRepository,
        schedulers,
        statusWriter,
        disposables,
        placeholderRes = R.string.fonticon_chair,
        defaultColor = R.color.Blue2,
        loadingColor = R.color.Blue1_low_alpha,
        onError = errorRelay::accept
    )

    /**
     * Read through to the controller's state on each access.
     */
    override val status: MutableLiveData<EmployeeStatusVmo>
        get() = statusController.state

    /**
     * Dismisses the notification, then resolves tab and employee; loadProfile must follow to fetch
     * anything. Example: FOCUS_TAB "PERSONAL" gives tabIndex 1; EMPLOYEE_ID "42" wins over
     * notification.employeeId; with neither, the id is 0 and becomes the logged-in user's id.
     */
    override fun applyNotification(notificationData: Map<String, String>?, notification: Notification?): ProfileInteractorImpl {
        if (notification != null) handleNotification(notification)
        // ProfileTab.valueOf throws IllegalArgumentException for a name that is not a tab.
        tabIndex = notificationData?.get("FOCUS_TAB")
            ?.let { ProfileTab.valueOf(it) }?.ordinal ?: 0
        // toInt throws NumberFormatException when EMPLOYEE_ID is not numeric.
        employeeId = notificationData?.get("EMPLOYEE_ID")?.toInt()
            ?: notification?.employeeId
                    ?:
                    0
        // no employee given: show the logged-in user
        if (employeeId == 0) employeeId = defaultEmployeeId
        analytics.clear()
        // The name from the notification is shown until loadProfile posts the profile's full name;
        // it is null when the key is absent.
        employeeName.postValue(notificationData?.get("EMPLOYEE_FULL_NAME"))
        return this
    }

    /**
     * Dismissal runs on io, and its failure goes to fireAndIgnore rather than errorRelay.
     */
    private fun handleNotification(notification: Notification) {
        notificationRepository.dismissNotifications(notification.guid)
            .subscribeOn(schedulers.io())
            .subscribe({}, ::fireAndIgnore)
            .addDisposable(disposables)
    }


    /**
     * Uploads for the current employeeId, then refetches the whole profile to read the new image
     * URL; only profileImageUrl is updated, not profileRelay.
     */
    override fun uploadProfileImage(file: File) {
        // Captured before the upload so that a failed upload or refetch restores the previous
        // image.
        val currentProfileImage = profileImageUrl.value
        imageUploader.uploadFile(employeeId, file)
            .subscribeOn(schedulers.io())
            .andThen(fetchProfile())
            .subscribe({ profile: Profile ->
                profileImageUrl.postValue(profile.profileImageUrl)
            }) { error: Throwable ->
                profileImageUrl.postValue(currentProfileImage)
                errorRelay.accept(error)
            }.addDisposable(disposables)
    }

    /**
     * Passes the last loaded profile, which is null if loadProfile has not yet emitted.
     */
    override fun updateEmployeeStatus(status: EmployeeStatus) {
        val profile = profileRelay.value
        statusController.updateUserStatus(status, profile)
    }

    /**
     * Posts null to every field, resets the controller and the tab to ABSENCE, then disposes the
     * shared container; profileRelay and errorRelay keep their state.
     */
    override fun clear() {
        fieldVisibility.postValue(null)
        employeeName.postValue(null)
        profileImageUrl.postValue(null)
        statusLabel.postValue(null)
        locationDetails.postValue(null)
        statusController.reset()
        selectTab(0)
        // Ends every subscription this class and the status controller added to the container.
        disposables.dispose()
    }


    /**
     * Fetches on io; location and status are requested only after the profile arrives because both
     * are keyed by its employeeGuid.
     */
    override fun loadProfile(): ProfileInteractorImpl {

        fetchProfile()
            .subscribe(
                { profile: Profile ->
                    updateVisibility(profile)
                    profileRelay.accept(profile)
                    // employeeName gets the profile's full name here, replacing the one set from
                    // the notification.
                    employeeName.postValue(profile.personalDetails.personalInfo.name.fullName)
                    profileImageUrl.postValue(profile.profileImageUrl)
                    // statusLabel carries the department name.
                    statusLabel.postValue(profile.getDepartmentName())
                    refreshLocation(profile.employeeGuid)
                    // isDefaultEmployee is evaluated when the profile arrives, using the
                    // employeeId chosen by applyNotification.
                    statusController.fetchAndUpdateStatus(profile.employeeGuid, isDefaultEmployee)
                },
                errorRelay::accept
            )
            .addDisposable(disposables)
        return this
    }

    /**
     * Used by both loadProfile and uploadProfileImage; subscription happens on the io scheduler.
     */
    private fun fetchProfile(): Single<Profile> =
        profileRepository.getProfile(employeeId)
            .subscribeOn(schedulers.io())

    /**
     * Each flag is true only for a non-empty value on another employee's profile; the pay group
     * value feeds both the fourth and the fifth flags.
     */
    private fun updateVisibility(profile: Profile) {
        fieldVisibility.postValue(
            PhoneIntents(
                shouldShow(profile.getPostcode()),
                shouldShow(profile.getAddressLine()),
                shouldShow(profile.getPhoneNumber()),
                shouldShow(profile.getPayGroup()),
                shouldShow(profile.getPayGroup())
            )
        )
    }

    /**
     * Example: "AB1" on another employee's profile gives true; null or "" gives false, and so does
     * any value on one's own profile.
     */
    private fun shouldShow(field: String?) = !field.isNullOrEmpty() && !isDefaultEmployee

    /**
     * Posts the location name and an address made of the building name followed by each non-empty
     * part on its own line; a completion with no location posts null. Example: building "B",
     * street "", town "T" gives "B\nT".
     */
    private fun refreshLocation(employeeGuid: String) {
        locationRepository.getCompanyLocation(employeeGuid)
            .subscribeOn(schedulers.io())
            .subscribe(
                { location: CompanyLocation ->
                    locationDetails.postValue(
                        StringPair(
                            location.locationName,
                            (location.buildingName +
                                    formatPart(location.street) +
                                    formatPart(location.townCity) +
                                    formatPart(location.county) +
                                    formatPart(location.country) +
                                    formatPart(location.postcode))
                        )
                    )
                },
                errorRelay::accept,
                { locationDetails.postValue(null) }
            ).addDisposable(disposables)
    }

    /**
     * The newline prefix stacks each part under the building name; an empty part adds nothing, so
     * no blank lines appear.
     */
    private fun formatPart(string: String): String {
        return if (string.isNotEmpty()) "\n$string" else ""
    }
    /**
     * An index outside 0..2 throws ArrayIndexOutOfBoundsException; the tab is posted, so observers
     * see it on the main thread later.
     */
    override fun selectTab(index: Int) {
        selectedTab.postValue(ProfileTab.entries.toTypedArray()[index])
    }
}
