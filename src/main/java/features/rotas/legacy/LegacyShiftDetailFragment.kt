/*
 * Shows one shift's dates, duration, break, rota and notes, and lets a pending shift be accepted
 * or declined. The shift is fetched when the view is created, using the link from the navigation
 * arguments, and bindShift then fills the layout. Both answer buttons pass a Completable to
 * sendAnswer, which closes the screen when the answer succeeds. Load and answer errors both go to
 * generalErrorHandler.
 */
package features.rotas.legacy

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ShiftDetailsBinding
import app.util3.OffsetDateTimeFormats.formatOffsetDateTimeDefault
import app.util3.OffsetDateTimeFormats.formatTimeOfDay
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.formatExtensions.formatHoursAndMinutes
import common.ui.BaseFragment
import common.ui.widgets.NewBrandToolbar
import cyrevel.com.cyrevel.R
import features.rotas.rotaplus.shareable.viewBindings
import features.shifts.domain.Shift
import features.shifts.domain.ShiftStatus
import features.shifts.ui.ShiftDataSource
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * Legacy detail of one shift, loaded from the shift_link argument (the shift's self link). A
 * pending shift can be accepted or declined here; once the answer is sent the screen closes.
 */
class LegacyShiftDetailFragment : BaseFragment(R.layout.fragment_legacy_shift_detail) {

    override val analyticsScreen = AnalyticsScreen.SHIFT_DETAILS

    private val binding by viewBindings(ShiftDetailsBinding::bind)
    /**
     * The generated navigation arguments class supplies the shiftLink used to fetch the shift.
     */
    private val args: LegacyShiftDetailFragmentArgs by navArgs()

    private lateinit var shiftDataSource: ShiftDataSource

    @Inject
    fun injectDependencies(shiftDataSource: ShiftDataSource, analyticsTracker: AnalyticsTracker) {
        this.shiftDataSource = shiftDataSource
        appAnalytics = analyticsTracker
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's left button goes back one step in the navigation stack.
        view.findViewById<NewBrandToolbar>(R.id.toolbar).setLeftButtonOnClick { findNavController().popBackStack() }

        // The fetch runs on every view creation. If it fails, the error goes to
        // generalErrorHandler and the layout stays unfilled.
        subscriptionHelper.subscribeSingle(
            shiftDataSource.fetchShiftByUrl(args.shiftLink),
            onSuccess = { bindShift(view, it) },
            onError = { generalErrorHandler.handleError(it) }
        )
    }

    private fun bindShift(view: View, shift: Shift) {
        with(binding) {
            // Each end of the shift shows its full offset date-time, with the time of day alone on
            // the line below.
            startDateValue.text = shift.startDateTimeOffset.formatOffsetDateTimeDefault()
            startPointSubValue.text = shift.startDateTimeOffset.formatTimeOfDay()
            endDateValue.text = shift.endDateTimeOffset.formatOffsetDateTimeDefault()
            endPointSubValue.text = shift.endDateTimeOffset.formatTimeOfDay()
            // A shift with no duration shows an empty value.
            durationValue.text = shift.duration?.formatHoursAndMinutes(resources).orEmpty()
            // No break, or a zero one, shows the "none" text rather than an empty value.
            breakValue.text = shift.breakDuration?.takeUnless { it.isZero }?.formatHoursAndMinutes(resources)
                ?: getString(R.string.none)
            onRotaValue.text = shift.rota?.name.orEmpty()
            notesValue.text = shift.notes
            // Blank notes, meaning empty or only whitespace, hide the notes text and show the
            // no-notes label; exactly one of the two is visible.
            notesValue.visibility = if (shift.notes.isBlank()) View.GONE else View.VISIBLE
            shiftHasNoNotes.visibility = if (shift.notes.isBlank()) View.VISIBLE else View.GONE
        }

        // Only a pending shift still waits for an answer: accepting follows its accept link
        // (updateShift), declining its decline link (deleteShift).
        val answerVisibility = if (shift.status == ShiftStatus.PENDING) View.VISIBLE else View.GONE
        // The answer buttons are looked up by id on the view, not through the binding. Any shift
        // status other than PENDING hides both.
        view.findViewById<Button>(R.id.accept_shift).apply {
            visibility = answerVisibility
            // ignoreElement drops the returned value, so both answers reach sendAnswer as a plain
            // Completable.
            setOnClickListener { sendAnswer(shiftDataSource.updateShift(shift).ignoreElement()) }
        }
        view.findViewById<Button>(R.id.decline_shift).apply {
            visibility = answerVisibility
            setOnClickListener { sendAnswer(shiftDataSource.deleteShift(shift).ignoreElement()) }
        }
    }

    private fun sendAnswer(answer: Completable) {
        // The screen closes only after the answer succeeds. On error it stays open with both
        // buttons, so the user can tap again.
        subscriptionHelper.subscribeCompletable(
            answer,
            onComplete = { findNavController().popBackStack() },
            onError = { generalErrorHandler.handleError(it) }
        )
    }
}
