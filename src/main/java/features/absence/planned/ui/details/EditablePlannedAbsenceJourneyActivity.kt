package features.absence.planned.ui.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import absence.planned.util.dateRange
import absence.planned.util.isHalfDayRange
import absence.planned.util.isPending
import absence.planned.util.updateFirstDeduction
import absence.planned.util.updateSecondDeduction
import common.analytics.AnalyticsTracker
import common.ui.widgets.AlertDialogFactory
import cyrevel.com.cyrevel.R
import features.absence.common.domain.models.Duration
import features.absence.common.domain.models.LocalDateRange
import features.absence.journey.common.ui.BaseDurationDaysFragment
import features.absence.journey.common.ui.BaseDurationHoursMinutesFragment
import features.absence.journey.common.ui.BaseRequestJourneyActivity
import features.employees.domain.models.EmployeeSummary
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * Details of one planned absence (its review reasons, note and durations), opened from a list row
 * of a holiday that needs review. Its graph starts on the details screen; the duration screens
 * edit the deduction of the first or second holiday year.
 */
class EditablePlannedAbsenceJourneyActivity : BaseRequestJourneyActivity(),
    EditablePlannedAbsenceDetailsFragment.Host,
    BaseDurationDaysFragment.Host,
    BaseDurationHoursMinutesFragment.Host {

    private lateinit var interactor: PlannedAbsenceInteractor

    override val navGraphId = R.navigation.nav_editable_planned_absence
    override var viewState: PlannedAbsenceViewModel? = null
        private set
    override var employee: EmployeeSummary? = null
    override var note: String = ""

    private val employeeId get() = intent.getStringExtra(EXTRA_EMPLOYEE_ID).orEmpty()
    private val absence get() = viewState!!.plannedAbsence

    @Inject
    fun injectDependencies(analyticsTracker: AnalyticsTracker, plannedAbsenceInteractor: PlannedAbsenceInteractor) {
        this.analyticsTracker = analyticsTracker
        interactor = plannedAbsenceInteractor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.loadingFab.showWithText(getString(R.string.Save)) {}
        binding.loadingFab.setOnClickListenerFixed { saveAbsence() }
        // The details screen is drawn again each time it comes back from a duration screen.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f is EditablePlannedAbsenceDetailsFragment) render(f)
            }
        }, true)
        subscriptions.subscribeSingle(
            interactor.loadAbsenceDetails(employeeId, intent.getStringExtra(EXTRA_ABSENCE_LINK).orEmpty()),
            { state ->
                viewState = state
                note = state.plannedAbsence.notes.orEmpty()
                dateRange = state.plannedAbsence.dateRange
                navHost.childFragmentManager.fragments.filterIsInstance<EditablePlannedAbsenceDetailsFragment>()
                    .firstOrNull { it.view != null }?.let(::render)
            }
        )
    }

    private fun render(fragment: EditablePlannedAbsenceDetailsFragment) {
        fragment.updateView() ?: return
        fragment.setReadOnly(isReadOnlyState())
        setFabEnabled(!isReadOnlyState())
    }

    override fun isValid() = isRangeValid()

    override fun isHalfDay() = viewState?.plannedAbsence?.isHalfDayRange ?: false

    /** Only the owner of the absence, or a manager or administrator, may change it. */
    override fun isReadOnlyState() = viewState?.let { !it.isLoggedUserAbsence && !it.isLoggedUserManagerOrAdmin } ?: true

    override fun isDurationEditable() = viewState?.isLoggedUserManagerOrAdmin == true

    override fun onEditStart() = navigateTo(if (absence.duration.isInHours) R.id.durationHoursMinutesFragment else R.id.durationDaysFragment)

    override fun onEditEnd() = navigateTo(if (absence.duration.isInHours) R.id.durationHoursMinutesFragment2 else R.id.durationDaysFragment2)

    override fun showDeleteConfirmation() {
        AlertDialogFactory.createAlertDialogBuilder(this)
            .setTitle(R.string.delete)
            .setMessage(R.string.are_you_sure_you_want_to_delete)
            .setPositiveButton(R.string.Confirm) { _, _ -> deleteAbsence() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
            .show()
    }

    /** Recalls the absence: a pending one is withdrawn, an approved one taken off. */
    override fun cancelAbsence() = finishAfter(interactor.updateAbsence(employeeId, absence))

    override fun deleteAbsence() = finishAfter(interactor.updateAbsence(employeeId, absence))

    /**
     * Saves the note under the rules of the owner's contract (the dates stay); a manager then
     * approves a pending absence with the days or hours set on the duration screens.
     */
    override fun saveAbsence() {
        val state = viewState ?: return
        val absence = state.plannedAbsence.copy(notes = note)
        val save = interactor.validateAbsence(absence, state.profile)
        finishAfter(if (state.isLoggedUserManagerOrAdmin && absence.isPending) save.andThen(interactor.deleteAbsence(absence)) else save)
    }

    private fun finishAfter(change: Completable) {
        showFabLoading()
        subscriptions.subscribeCompletable(change, {
            setResult(RESULT_OK)
            finish()
        }, {
            resetFabState()
            errorConsumer.accept(it)
        })
    }

    override fun close() = finish()

    // Duration screens: the first holiday year's deduction, or the second one for the "2" screens.

    private fun isSecondYear(position: Int) = position == SECOND_YEAR_DAYS || position == SECOND_YEAR_HOURS

    override fun getSubtitle(): String? = null

    override fun getDuration(position: Int): Duration =
        (if (isSecondYear(position)) absence.deductions.secondAmount else absence.deductions.firstAmount) ?: absence.duration

    override fun getDateRange(position: Int): LocalDateRange = absence.dateRange

    override fun saveDuration(position: Int, duration: Duration) =
        if (isSecondYear(position)) absence.updateSecondDeduction(duration) else absence.updateFirstDeduction(duration)

    override fun isRestricted() = false

    companion object {
        private const val EXTRA_EMPLOYEE_ID = "employeeId"
        private const val EXTRA_ABSENCE_LINK = "absenceLink"
        /** The duration types of DurationDaysFragment2 and DurationHoursMinutesFragment2. */
        private const val SECOND_YEAR_DAYS = 9872
        private const val SECOND_YEAR_HOURS = 1565

        fun createIntent(context: Context, employeeId: Int, absenceLink: String) =
            Intent(context, EditablePlannedAbsenceJourneyActivity::class.java)
                .putExtra(EXTRA_EMPLOYEE_ID, employeeId.toString())
                .putExtra(EXTRA_ABSENCE_LINK, absenceLink)
    }
}
