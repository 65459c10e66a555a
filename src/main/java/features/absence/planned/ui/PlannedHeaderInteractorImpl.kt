/*
 * Builds the header state for one employee: the full name, a plural-aware count of the furloughs
 * found for a date, and the furlough list. Call withParameters before observe, or observe queries
 * employee -1 with the construction-time date. withParameters changes this instance and returns
 * it, so the two calls can be chained. observe zips the profile and furlough sources, so it fails
 * if either one fails.
 */
package features.absence.planned.ui

import cyrevel.com.cyrevel.R
import common.settings.AppPreferences
import features.absence.planned.data.FurloughRepository
import features.absence.common.domain.modelsV2.BaseAbsence
import features.profile.domain.models.Profile
import profile.ProfileRepository
import app.util3.parseDate
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import javax.inject.Inject

class PlannedHeaderInteractorImpl @Inject constructor(
    private val plannedAbsences: FurloughRepository,
    private val profiles: ProfileRepository,
    private val settings: AppPreferences
) : PlannedHeaderInteractor {

    override var employeeId: Int = -1
        private set

    var holidayYear: LocalDate = LocalDate.now()
        private set

    override fun observe(): Single<AbsenceListState> {
        return Single.zip(
            profiles.getProfile(employeeId),
            plannedAbsences.findFurloughsOnDate(employeeId, holidayYear)
        ) { profile, furloughs ->
            createHeader(profile, furloughs)
        }
    }

    override fun withParameters(params: Map<String, String?>?): PlannedHeaderInteractorImpl {
        // A null map or a missing key falls back to the logged-in user. A non-numeric value makes
        // toInt throw NumberFormatException.
        employeeId = params?.get("employeeId")?.toInt() ?: settings.loggedInUserId
        // A null map or a missing key falls back to today's date.
        holidayYear = params?.get("holidayYear")?.parseDate() ?: LocalDate.now()
        return this
    }

    private fun createHeader(profile: Profile, furloughs: List<BaseAbsence.Furlough>): AbsenceListState {
        return AbsenceListState(
            profile.personalDetails.personalInfo.name.fullName,
            QuantityString(R.plurals.x_occurrences_this_year, furloughs.size),
            furloughs
        )
    }
}
