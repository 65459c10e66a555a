/*
 * Lists one employee's other absences for a holiday year, loading day details from
 * PlannedAbsenceAccess on every resume and on each pull-to-refresh. The employee id comes from the
 * intent and falls back to the logged-in user. The response first goes through callEapIfNeeded,
 * and the choice it returns decides the banner shown above the list. Refresh state follows the
 * subscription: it is set on subscribe and cleared on dispose, both posted to the UI thread. The
 * companion builds the launch intents, and the result variant adds the snackbar extras.
 */
package features.absence.planned.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsScreen
import common.settings.AppPreferences
import common.ui.FallbackIntExtraDelegate
import features.absence.common.ui.ListActivity
import features.profile.domain.models.Profile
import java.time.LocalDate
import javax.inject.Inject
import legacy.cyrevel.common.AbsenceUnion
import legacy.cyrevel.common.Mode

@StabilityInferred(parameters = 0)
class ListOtherAbsencesActivity : ListActivity() {

    private lateinit var viewModel: PlannedAbsenceAccess
    /**
     * lateinit and read lazily by the employeeId delegate and by banner selection, so it must be
     * injected before either runs.
     */
    private lateinit var settings: AppPreferences

    // Falls back to the logged-in user when no employee id extra is given
    private val employeeId: Int by FallbackIntExtraDelegate("employeeId", lazy { settings.loggedInUserId })

    override val screen: AnalyticsScreen = AnalyticsScreen.OTHER_ABSENCES_LIST

    private fun formatOccurrences(list: List<AbsenceUnion>) = resources.getQuantityString(R.plurals.x_occurrences_this_year, list.size, list.size)
    private fun formatTitle(profile: Profile) = getString(R.string.someones_other_absences, profile.personalDetails.personalInfo.name.first)

    private fun loadAbsences() {
        // Refresh callbacks are wrapped in runOnUiThread because they may fire off the main
        // thread; refreshing is tied to the subscription's lifetime rather than to success.
        subscriptions.subscribeSingle(viewModel.observeDayDetails(employeeId, getHolidayYear()), { response ->
            callEapIfNeeded(response.latestAbsenceForEAP) { choice ->
                val banner = choice?.selectBanner(response.employeeProfile.employeeId, settings.loggedInUserId)
                // A null choice from callEapIfNeeded gives a null banner, so the list is shown
                // without one.
                showAbsences(
                    title = formatTitle(response.employeeProfile),
                    occurrences = formatOccurrences(response.absenceUnions),
                    absenceUnions = response.absenceUnions,
                    banner = banner,
                )
            }
        }, onSubscribeCallback = { runOnUiThread { setRefreshing(true) } }, onDisposeCallback = { runOnUiThread { setRefreshing(false) } })
    }

    override val isReadOnlyMode: Boolean
        get() = viewModel.canAdd

    override val isManagerMode: Boolean
        get() = viewModel.canDelete

    @Inject
    fun inject(viewModel: PlannedAbsenceAccess, settings: AppPreferences) {
        this.viewModel = viewModel
        this.settings = settings
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pull-to-refresh reuses the same loader that onResume calls, so both paths render
        // identically.
        setOnRefreshListener(::loadAbsences)
    }

    override fun onResume() {
        super.onResume()
        loadAbsences()
    }

    companion object OtherAbsencesIntentFactory {
        fun createIntent(context: Context, employeeId: Int, date: LocalDate?): Intent {
            return createIntentForMode(context, Mode.OTHER_ABSENCE, employeeId, date)
        }

        fun createResultIntent(context: Context, employeeId: Int, showAbsenceRequestResult: Boolean, snackbarText: String?): Intent {
            return createSnackbarIntent(context, Mode.OTHER_ABSENCE, employeeId, showAbsenceRequestResult, snackbarText)
        }

        /**
         * holidayYear is written even when date is null, unlike the holiday screen's factory,
         * which omits it.
         */
        fun createIntentForMode(context: Context, mode: Mode, employeeId: Int, date: LocalDate?): Intent {
            return Intent(context, ListOtherAbsencesActivity::class.java).apply {
                putExtra("viewMode_key", mode)
                putExtra("employeeId", employeeId)
                putExtra("holidayYear", date)
            }
        }

        fun createSnackbarIntent(context: Context, mode: Mode, employeeId: Int, showAbsenceRequestResult: Boolean, snackbarText: String?): Intent {
            // The holiday year is always today's date for result intents.
            return createIntentForMode(context, mode, employeeId, LocalDate.now()).apply {
                putExtra("show_absence_request_result", showAbsenceRequestResult)
                // snackbarText is written even when null, so the extra is present but empty.
                putExtra("snackbarText", snackbarText)
            }
        }
    }
}
