/*
 * Lists one employee's sicknesses for a holiday year on top of the shared ListActivity screen. The
 * employee id comes from the intent and defaults to the logged-in user. Every resume or
 * pull-to-refresh calls load, which requests the profile and the sickness list together and waits
 * for both. The ordered sicknesses are wrapped as AbsenceUnion items and passed to showAbsences
 * with a localized heading and count summary, plus a banner chosen from the first item when the
 * list is non-empty. Role flags on the stored employee profile decide the read-only and manager
 * modes.
 */
package features.absence.sickness.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.settings.AppPreferences
import common.settings.ProfileStore
import features.absence.common.ui.ListActivity
import features.absence.sickness.domain.SicknessListSource
import features.absence.sickness.domain.orderSicknesses
import features.profile.domain.models.Profile
import java.time.LocalDate
import javax.inject.Inject
import legacy.cyrevel.common.AbsenceUnion
import legacy.cyrevel.common.Mode
import profile.ProfileRepository
import io.reactivex.rxjava3.core.Single
import app.util3.getQuantityStringInLocale
import app.util3.getStringInLocale

class ListSicknessActivity : ListActivity() {
    companion object Launcher {
        /**
         * The extra keys must match what the activity reads back; employeeId is read in onCreate.
         */
        fun createIntent(
            context: Context,
            employeeId: Int,
            holidayYear: LocalDate,
            viewMode: Mode = Mode.SICKNESS,
            show_absence_request_result: Boolean = false,
            snackbarText: String = ""
        ): Intent {
            return Intent(context, ListSicknessActivity::class.java).apply {
                putExtra("viewMode_key", viewMode)
                putExtra("employeeId", employeeId)
                putExtra("holidayYear", holidayYear)
                putExtra("show_absence_request_result", show_absence_request_result)
                putExtra("snackbarText", snackbarText)
            }
        }
    }
    private var employeeId = 0
    private lateinit var profileRepository: ProfileRepository
    private lateinit var sicknessRepository: SicknessListSource
    private lateinit var settingsStore: ProfileStore
    private lateinit var appPreferences: AppPreferences

    /**
     * True only when a stored profile exists and its roles mark it as admin; with no profile it is
     * false.
     */
    override val isReadOnlyMode: Boolean
        get() = settingsStore.employeeProfile?.userRoles?.isAdmin == true

    override val isManagerMode: Boolean
        get() = settingsStore.employeeProfile?.userRoles?.isManager == true

    /**
     * onCreate reads appPreferences.loggedInUserId, so this injection must have run before
     * onCreate.
     */
    @Inject
    fun injectDependencies(
        profileRepository: ProfileRepository,
        sicknessRepository: SicknessListSource,
        settingsStore: ProfileStore,
        appPreferences: AppPreferences,
        analyticsTracker: AnalyticsTracker
    ) {
        this.profileRepository = profileRepository
        this.sicknessRepository = sicknessRepository
        this.settingsStore = settingsStore
        this.appPreferences = appPreferences
        // analyticsTracker is not declared here, so it is inherited from BaseScreenActivity.
        this.analyticsTracker = analyticsTracker
    }

    override val screen: AnalyticsScreen
        get() = AnalyticsScreen.SICKNESS_LIST

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnRefreshListener { load() }
        // Falls back to the logged-in user's id when no employeeId extra was passed.
        employeeId = intent.getIntExtra("employeeId", appPreferences.loggedInUserId)
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreate refreshes the list each time the screen returns to
        // the foreground, including the first time it is shown.
        load()
    }

    /**
     * Returns a Single that orders the fetched sicknesses with orderSicknesses and wraps each one
     * as an AbsenceUnion with only its sickness set; an empty list stays empty.
     */
    private fun loadSicknesses() = sicknessRepository.getSicknesses(
        id = employeeId,
        start = getHolidayYear()
    ).map { sicknessList ->
        sicknessList.sicknesses.orderSicknesses().map {
            AbsenceUnion(
                sickness = it
            )
        }
    }
    /**
     * The plural form is picked by absences.size in the profile's locale, so a count of 3 selects
     * the entry for quantity 3. A space and the thisYear text from the default resources are then
     * appended.
     */
    private fun buildSummary(
        absences: List<AbsenceUnion>,
        profile: Profile
    ) = getQuantityStringInLocale(
        R.plurals.sickness_with_value,
        absences.size,
        profile.locale.orEmpty()
    ) + " " + getString(R.string.thisYear)
    /**
     * Fills the someones_absence template with the profile's first name and the Sicknesses label
     * in the profile's locale.
     */
    private fun buildHeading(profile: Profile) = String.format(
        getString(R.string.someones_absence),
        profile.personalDetails.personalInfo.name.first,
        getStringInLocale(R.string.Sicknesses, profile.locale.orEmpty())
    )

    private fun load() {
        setRefreshing(true)

        val profile = profileRepository.getProfile(employeeId)
        val sicknesses = loadSicknesses()
        // Single.zip emits only when both the profile and sickness requests succeed. A failure in
        // either goes to onError, which stops the refresh indicator and forwards the error.
        subscriptions.subscribeSingle(
                Single.zip(profile, sicknesses) { t1, t2 ->
                    UiModel(t1, t2)
                },
                onSuccess = { uiModel ->
                    if (uiModel.absences.isNotEmpty()) {
                        // Only a non-empty list consults callEapIfNeeded, using the first absence.
                        // The banner is selected from the returned content using the viewed
                        // employee's id and the logged-in user's id, and is null when content is
                        // null.
                        callEapIfNeeded(uiModel.absences[0]) { content ->
                            val banner = content?.selectBanner(uiModel.profile.employeeId, appPreferences.loggedInUserId)
                            showAbsences(
                                title = buildHeading(uiModel.profile),
                                occurrences = buildSummary(uiModel.absences, uiModel.profile),
                                absenceUnions = uiModel.absences,
                                banner = banner
                            )
                        }
                    } else {
                        // An empty list skips the banner lookup and shows the heading with a
                        // zero-count summary.
                        showAbsences(
                            title = buildHeading(uiModel.profile),
                            occurrences = buildSummary(uiModel.absences, uiModel.profile),
                            absenceUnions = uiModel.absences,
                            banner = null
                        )
                    }
                },
                onError = {
                    setRefreshing(false)
                    errorConsumer.accept(it)
                }
        )
    }

    /**
     * Holds the two zipped results so onSuccess can build the heading, summary and list from one
     * value.
     */
    private class UiModel(val profile: Profile, val absences: List<AbsenceUnion>)
}
