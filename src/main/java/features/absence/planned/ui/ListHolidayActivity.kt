/*
 * Lists one person's planned holidays, reloading them from the view model's summary on every
 * resume and on each pull-to-refresh. Intent extras drive the screen. onNewIntent hands them to
 * the view model, the filter flag narrows the list to absences that require review, and the result
 * flag makes handleAbsenceRequestResult show a snackbar and, after a 1200 ms timer, possibly
 * prompt for an app review. The summary's absences feed both the review banner and the rendered
 * list, whose count is shown as a plural occurrences string. The companion builds an intent
 * carrying the extras this screen reads.
 */
package features.absence.planned.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.test.espresso.idling.CountingIdlingResource
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsTracker
import common.analytics.PromptAppReviewUseCase
import common.ui.SnackbarFactory
import features.absence.common.ui.ListActivity
import features.absence.planned.domain.models.PlannedAbsence
import features.absence.planned.ui.record.RecordPlannedAbsenceActivity
import features.profile.domain.models.ProfileSummary
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import legacy.cyrevel.common.AbsenceUnion
import legacy.cyrevel.common.Mode
import absences.flatten
import io.reactivex.rxjava3.core.Completable
import app.util3.contentView
import app.util3.isInPast
import app.util3.isNotCancelled

@StabilityInferred(parameters = 0)
class ListHolidayActivity : ListActivity() {

    private lateinit var appReviewUseCase: PromptAppReviewUseCase
    private lateinit var viewModel: PlannedAbsenceViewModel
    private var idlingResource: CountingIdlingResource? = null

    /**
     * Read from the current intent on each access; when the extra is absent it is false, which
     * keeps every absence in the list.
     */
    private val isFilterWtpAffected: Boolean get() = intent.getBooleanExtra("filterWTPAffected_key", false)

    /**
     * The size is passed twice, once to pick the plural form and once as the format argument, so 3
     * selects the "other" form and fills it with 3.
     */
    private fun formatOccurrences(size: Int) = resources.getQuantityString(R.plurals.x_occurrences_this_year, size, size)
    private fun formatTitle(summary: ProfileSummary) = getString(R.string.someones_holidays, summary.personalInfo.name.first)

    private fun loadHolidays() {
        // Only the error path below turns refreshing off; on success the refresh state is left to
        // showAbsencesWithRefresh.
        setRefreshing(true)
        subscriptions.subscribeSingle(
            viewModel.observeSummary(),
            onSuccess = {
                val absences: List<AbsenceUnion> = it.absences
                    .flatten()
                    .filter(isFilterWtpAffected)

                showHolidays(it.absences)

                showAbsencesWithRefresh(
                    title = formatTitle(it.summary),
                    occurrences = formatOccurrences(absences.size),
                    absenceUnions = absences,
                    banner = null,
                    canAddAbsence = viewModel.canCancelAbsence,
                )
            },
            onError = {
                setRefreshing(false)
                errorConsumer.accept(it)
            }
        )
    }

    /** Shows the review banner when an absence before the first past one requires review and is not cancelled. */
    private fun showHolidays(absences: List<PlannedAbsence>) {
        // takeWhile stops at the first absence in the past, so the result depends on list order:
        // for [future, past, future needing review], only the first is checked and the banner
        // stays hidden.
        val showBanner: Boolean = absences.takeWhile { !it.isInPast() }
            .filter { it.requiresReview }
            .any { it.isNotCancelled() }

        // GONE rather than INVISIBLE, so the hidden notice takes no layout space.
        binding.reviewNotice.root.visibility = if (showBanner) View.VISIBLE else View.GONE
    }

    /**
     * Format the relevant absences for list rendering.
     *
     * When [isFilterWtpAffected] is set, only absences requiring review are kept.
     */
    private fun List<PlannedAbsence>.filter(isFilterWtpAffected: Boolean): List<AbsenceUnion> = run {
        // An empty list gives an empty result; with the flag false the predicate is always true,
        // so every flattened item is wrapped.
        flatten()
            .filter { !isFilterWtpAffected || it.requiresReview }
            .map { AbsenceUnion(it) }
    }

    override val isReadOnlyMode: Boolean
        get() = viewModel.canApproveAbsence

    override val isManagerMode: Boolean
        get() = viewModel.canRequestAbsence

    /**
     * viewModel is lateinit, so injection must happen before onCreate reaches onNewIntent or any
     * mode getter; otherwise access throws UninitializedPropertyAccessException.
     */
    @Inject
    fun inject(
        analyticsTracker: AnalyticsTracker,
        viewModel: PlannedAbsenceViewModel,
        appReviewUseCase: PromptAppReviewUseCase,
    ) {
        this.analyticsTracker = analyticsTracker
        this.viewModel = viewModel
        this.appReviewUseCase = appReviewUseCase
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replays the launch intent so the view model is loaded from its extras on first creation,
        // not only when a later intent arrives.
        onNewIntent(intent)
        setOnRefreshListener(::loadHolidays)
        // Planned absences are recorded in their own journey, screen by screen.
        binding.fabButton.setOnClickListener { startActivity(Intent(this, RecordPlannedAbsenceActivity::class.java)) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored, leaving whatever the view model already holds.
        intent?.let { viewModel.loadFromIntent(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so returning from the
        // record journey shows fresh data.
        loadHolidays()
    }

    override fun handleAbsenceRequestResult() {
        if (intent.getBooleanExtra("show_absence_request_result", false)) {
            binding.placeholderView.visibility = View.GONE

            intent.getStringExtra("snackbarText")?.let {
                SnackbarFactory.showSnackbar(contentView, it, duration = -1)
            }
            // Incremented before the timer and decremented when it completes, so UI tests wait out
            // the delay; when no resource is set, both calls are skipped.
            idlingResource?.increment()
            subscriptions.subscribeCompletable(
                Completable
                    .timer(1200, TimeUnit.MILLISECONDS)
                    .doOnComplete { idlingResource?.decrement() },
                onComplete = {
                    val eligible = intent.extras?.getBoolean("APP_REVIEW_PROMPT_ELIGIBLE")
                    if (eligible == true) {
                        // extras may be null or lack the key, so only an explicit true prompts for
                        // a review.
                        appReviewUseCase(
                            activity = this,
                            reviewSource = "planned_absence_journey"
                        )
                    }
                }
            )
        }
    }

    /**
     * Optional extras are written only when they carry a value, so readers fall back to their own
     * defaults.
     */
    companion object HolidayIntentFactory {
        fun createIntent(
            context: Context,
            comingFromDashboard: Boolean = false,
            filterWTPAffected: Boolean = false,
            employeeId: Int = -1,
            showAbsenceRequestResult: Boolean = false,
            snackbarText: String? = null,
            holidayYear: LocalDate? = LocalDate.now(),
            mode: Mode = Mode.HOLIDAY,
            appReviewPromptEligible: Boolean = false,
        ) = Intent(context, ListHolidayActivity::class.java).apply {
            putExtra("viewMode_key", mode)
            if (holidayYear != null) {
                putExtra("holidayYear", holidayYear)
            }
            if (snackbarText != null) {
                putExtra("snackbarText", snackbarText)
            }
            putExtra("show_absence_request_result", showAbsenceRequestResult)
            putExtra("COMING_FROM_DASHBOARD", comingFromDashboard)
            putExtra("filterWTPAffected_key", filterWTPAffected)
            putExtra("APP_REVIEW_PROMPT_ELIGIBLE", appReviewPromptEligible)
            // Values of -1 and below mean no id: 0 is still written, but -1 is not.
            if (employeeId > -1) {
                putExtra("employeeId", employeeId)
            }
        }
    }
}
