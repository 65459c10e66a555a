/*
 * Loads an employee's profile summary and planned absences for a date and wraps both in one
 * content value. The employee id and date start as the logged-in user and today, and
 * loadFromIntent can replace both from Intent extras. It must run before observeSummary, because
 * observeSummary reads the fields when it is called. observeSummary zips two Single sources, so it
 * emits only when both succeed and fails if either fails. Each permission flag is recomputed from
 * the stored employee profile on every read.
 */
package features.absence.planned.ui

import android.content.Intent
import common.settings.AppPreferences
import common.settings.ProfileStore
import features.absence.planned.domain.models.PlannedAbsence
import features.absence.planned.domain.usecases.PlannedAbsencesByDateUseCase
import features.profile.domain.models.ProfileSummary
import features.profile.utils.ProfileHelper
import profile.ProfileSummarySource
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import javax.inject.Inject

class PlannedAbsenceViewModelImpl @Inject constructor(
    private val summaries: ProfileSummarySource,
    private val plannedAbsences: PlannedAbsencesByDateUseCase,
    private val profileProvider: ProfileStore,
    private val settings: AppPreferences
) : PlannedAbsenceViewModel {
    /**
     * Read from settings once at construction and used until loadFromIntent overrides it.
     */
    private var employeeId = settings.loggedInUserId
    /**
     * A full LocalDate passed on to the use case, set to the construction-time date by default.
     */
    private var holidayYear = LocalDate.now()

    override fun loadFromIntent(intent: Intent) {
        // A missing or non-LocalDate extra falls back to a fresh LocalDate.now(), not the date
        // used at construction.
        holidayYear = intent.getSerializableExtra("holidayYear") as? LocalDate ?: LocalDate.now()
        // A missing extra falls back to the logged-in user id, read from settings at the time of
        // this call.
        employeeId = intent.getIntExtra("employeeId", settings.loggedInUserId)
    }

    override fun observeSummary(): Single<PlannedAbsenceContent> {
        // Both sources are created with the field values current at this call, so a later
        // loadFromIntent does not change a Single that was already returned.
        return Single.zip(
            summaries.getProfileSummary(employeeId),
            plannedAbsences.getPlannedAbsences(employeeId, holidayYear)
        ) { summary, absences ->
            combine(summary, absences)
        }
    }

    /**
     * Each flag is false when no employee profile is stored; otherwise its value comes from a
     * single ProfileHelper check on that profile.
     */
    override val canRequestAbsence
        get() = profileProvider.employeeProfile?.let { ProfileHelper.isSuperUser(it) } ?: false

    override val canApproveAbsence
        get() = profileProvider.employeeProfile?.let { ProfileHelper.isAdmin(it) } ?: false

    override val canCancelAbsence
        get() = profileProvider.employeeProfile?.let { ProfileHelper.isEnglishLocale(it) } ?: false


    private fun combine(summary: ProfileSummary, absences: List<PlannedAbsence>): PlannedAbsenceContent {
        return PlannedAbsenceContent(summary, absences)
    }

}
