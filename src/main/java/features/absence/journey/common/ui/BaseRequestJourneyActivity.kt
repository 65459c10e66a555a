/*
 * Base activity for an absence request journey that runs a subclass-chosen navigation graph and
 * keeps the form state that the journey's screens share through AbsenceForm: employee summary,
 * date range, time range, duration and note. onCreate inflates the layout and then loads
 * navGraphId into the NavHostFragment's controller, so navigation helpers work only after it.
 * Subclasses get helpers for moving between destinations, driving the loading floating button,
 * showing subtitle messages, reusing one snackbar and animating the conflict view in. Form fields
 * are written to the saved-state Bundle and read back on restore, so they survive activity
 * recreation.
 */
package features.absence.journey.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.navigation.fragment.NavHostFragment
import cyrevel.com.cyrevel.R
import com.google.android.material.snackbar.Snackbar
import common.ui.BaseScreenActivity
import common.ui.SnackbarFactory
import common.ui.animateWith
import common.ui.setTextColorRes
import common.ui.setTypefaceRes
import common.ui.widgets.LoadingFloatingActionButton
import app.databinding.RequestJourneyBinding
import features.absence.common.domain.models.Duration
import features.absence.common.domain.models.LocalDateRange
import features.absence.common.domain.models.LocalTimeRange
import features.employees.domain.models.EmployeeSummary
import app.absence.form.AbsenceForm
import app.util3.consume
import app.util3.contentView

abstract class BaseRequestJourneyActivity : BaseScreenActivity(), AbsenceForm {

    /**
     * Stays null until onCreate inflates the layout; reading binding earlier throws.
     */
    protected var _binding: RequestJourneyBinding? = null

    protected val binding get() = _binding!!
    protected val messageBinding get() = binding.toolbar
    /**
     * Assumes the layout holds a NavHostFragment under nav_host_fragment; otherwise the cast
     * fails.
     */
    protected val navHost get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    protected abstract val navGraphId: Int

    private var snackbar: Snackbar? = null

    private var employeeSummary: EmployeeSummary? = null
    private var duration: Duration = Duration.zeroDays()
    override var dateRange: LocalDateRange? = null
    /**
     * Default working-hours range used until a screen or saved state replaces it.
     */
    private var currentTimeRange: LocalTimeRange = LocalTimeRange.parse("09:00", "17:00")
    /**
     * Every assignment re-checks isRangeValid and enables or disables the floating button to
     * match.
     */
    override var timeRange: LocalTimeRange
        get() = currentTimeRange
        set(value) {
            currentTimeRange = value
            setFabEnabled(isRangeValid())
        }

    override fun setDuration(duration: Duration) {
        this.duration = duration
    }

    override fun getDuration(): Duration = duration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = RequestJourneyBinding.inflate(LayoutInflater.from(this))

        setContentView(binding.root)

        messageBinding.leftIcon.text = getString(R.string.fonticon_left_chevron_circle)


        // The graph is inflated and set here, rather than in the layout, so each subclass can
        // supply its own through navGraphId.
        val navController = navHost.navController
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(navGraphId)
        navController.graph = graph
    }

    protected fun showFabLoading() {
        binding.loadingFab.state = LoadingFloatingActionButton.State.Loading
    }

    protected fun resetFabState() {
        binding.loadingFab.state = LoadingFloatingActionButton.State.Default
    }

    /**
     * A missing date range is never valid. A multi-day range is valid whatever the times. A single
     * day needs end after start, so 09:00–17:00 passes and 09:00–09:00 fails.
     */
    protected fun isRangeValid(): Boolean {
        val dateRange = dateRange
        return dateRange != null && (!dateRange.isSingleDay() || timeRange.end > timeRange.start)
    }

    protected fun navigateTo(@IdRes destinationId: Int) {
        navHost.navController.navigate(destinationId)
    }

    /**
     * Pops back to destinationId but keeps it on the stack (inclusive is false).
     */
    protected fun popBackStackTo(@IdRes destinationId: Int) {
        navHost.navController.popBackStack(destinationId, false)
    }

    fun setFabEnabled(enabled: Boolean) {
        binding.loadingFab.isEnabled = enabled
    }

    /**
     * Shows the invalid-range text in grey regular type, while the non-working-day and holiday
     * messages below use black bold.
     */
    protected fun showInvalidRangeMessage() {
        messageBinding.subtitle.visibility = View.VISIBLE
        messageBinding.subtitle.setTypefaceRes(R.font.galano_grotesque)
        messageBinding.subtitle.setTextColorRes(android.R.color.darker_gray)
        messageBinding.subtitle.setText(R.string.invalid_absence_range)
    }

    /**
     * The same subtitle slot serves both cases; the text depends on whether the selection is a
     * single day.
     */
    protected fun showNonWorkingDayMessage(isSingleDay: Boolean) {
        messageBinding.subtitle.visibility = View.VISIBLE
        messageBinding.subtitle.setText(
            if (isSingleDay) {
                R.string.This_is_not_a_working_day
            } else {
                R.string.Cannot_select_non_working_days
            }
        )
        messageBinding.subtitle.setTextColorRes(android.R.color.black)
        messageBinding.subtitle.setTypefaceRes(R.font.galano_grotesque_bold)
    }

    protected fun showPublicHolidayMessage() {
        messageBinding.subtitle.visibility = View.VISIBLE
        messageBinding.subtitle.setText(R.string.This_is_a_public_holiday)
        messageBinding.subtitle.setTextColorRes(android.R.color.black)
        messageBinding.subtitle.setTypefaceRes(R.font.galano_grotesque_bold)
    }

    /**
     * The first call builds the snackbar through the factory, with a close action that dismisses
     * it. Later calls reuse it, replacing the text and showing it again.
     */
    protected fun showSnackbar(message: String) {
        if (snackbar == null) {
            snackbar = SnackbarFactory.createCloseSnackbarAction(contentView, message) { dismissSnackbar() }
        } else {
            snackbar?.setText(message)
            snackbar?.show()
        }
    }

    protected fun dismissSnackbar() {
        snackbar?.dismiss()
        // Clearing the reference makes the next showSnackbar build a fresh snackbar.
        snackbar = null
    }

    protected fun showConflictView() {
        val view = binding.conflictViewContainer
        view.animateWith(R.anim.conflict_view_show, true)
        consume(view.animate())
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Time range and duration are cast as non-null, so a Bundle without those keys makes
        // restore throw. A missing note falls back to empty.
        employeeSummary = savedInstanceState.getSerializable(EMPLOYEE_SUMMARY_KEY) as EmployeeSummary?
        dateRange = savedInstanceState.getSerializable(DATE_RANGE_KEY) as LocalDateRange?
        currentTimeRange = savedInstanceState.getSerializable(TIME_RANGE_KEY) as LocalTimeRange
        setDuration(savedInstanceState.getSerializable(DURATION_KEY) as Duration)
        note = savedInstanceState.getString(NOTES_KEY) ?: ""

        // The form fields are restored before the superclass restores its own state.
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(EMPLOYEE_SUMMARY_KEY, employeeSummary)
        outState.putSerializable(DATE_RANGE_KEY, dateRange)
        outState.putSerializable(TIME_RANGE_KEY, currentTimeRange)
        outState.putSerializable(DURATION_KEY, getDuration())
        outState.putSerializable(NOTES_KEY, note)
    }

    companion object {
        private const val EMPLOYEE_SUMMARY_KEY = "EMPLOYEE_SUMMARY_KEY"
        private const val DATE_RANGE_KEY = "DATE_RANGE_KEY"
        private const val TIME_RANGE_KEY = "TIME_RANGE_KEY"
        private const val DURATION_KEY = "DURATION_KEY"
        private const val NOTES_KEY = "NOTES_KEY"
    }
}
