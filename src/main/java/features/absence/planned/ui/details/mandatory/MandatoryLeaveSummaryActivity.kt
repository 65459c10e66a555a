/*
 * Shows one mandatory-leave calendar event. The event arrives as an intent extra written by
 * createIntent. onCreate inflates the layout, converts the event through the injected mapper and
 * passes the result to setViewModel, which fills the header, the date tile, the employee count and
 * the employee list. Tapping a list row opens a read-only request form through openRequestForm,
 * and the close icon finishes the screen.
 */
package features.absence.planned.ui.details.mandatory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.VisibleForTesting
import app.util3.LocalDateFormats.formatDateLabel
import app.util3.LocalDateFormats.formatDateTitle
import cyrevel.com.cyrevel.R
import app.databinding.MandatoryLeaveSummaryBinding
import common.ui.BaseScreenActivity
import common.ui.NonNullSerializableExtraDelegate
import features.absence.common.domain.models.AbsenceType
import features.absence.journey.form.RequestFormActivity
import features.calendar.domain.CalendarEvent
import javax.inject.Inject

class MandatoryLeaveSummaryActivity : BaseScreenActivity() {

    companion object {
        @VisibleForTesting
        const val ARG_CALENDAR_EVENT = "mandatory_leave"

        /**
         * Builds the launch intent, storing the event under ARG_CALENDAR_EVENT, the same key the
         * mandatoryLeave delegate reads back.
         */
        fun createIntent(context: Context, mandatoryLeave: CalendarEvent.MandatoryLeave): Intent {
            return Intent(context, MandatoryLeaveSummaryActivity::class.java).putExtra(
                ARG_CALENDAR_EVENT, mandatoryLeave)
        }
    }

    /**
     * Set by injection and read in onCreate, so it must be assigned before onCreate runs or the
     * lateinit access throws.
     */
    @VisibleForTesting
    @set:Inject
    internal lateinit var mapper: MandatoryLeaveSummaryMapper
    private val mandatoryLeave by NonNullSerializableExtraDelegate<CalendarEvent.MandatoryLeave>(ARG_CALENDAR_EVENT)
    private lateinit var binding:MandatoryLeaveSummaryBinding

    private fun setViewModel(viewModel: MandatoryLeaveSummaryViewModel) {
        val headerBinding = binding.absenceDetailHeader

        headerBinding.absenceTypeLabel.text = viewModel.description
        headerBinding.absenceStatusLabel.text = resources.getString(R.string.mandatory_leave_lower)
        headerBinding.absenceStatusLabel.visibility = View.VISIBLE

        val layoutBinding = binding.startAndEndTile

        // On a single day, only the start date is shown, in title format, with an empty end and a
        // blank separator. When the dates fall in different years, both ends use title format.
        // When they are different days in the same year, the start uses the label format and the
        // end uses the title format.
        if (viewModel.start.localDate == viewModel.end.localDate) {
            layoutBinding.setHeader(
                viewModel.start.localDate.formatDateTitle(), "")
            layoutBinding.titleSeparator.text = ""
        } else if (viewModel.start.localDate.year != viewModel.end.localDate.year) {
            binding.startAndEndTile.setHeader(
                viewModel.start.localDate.formatDateTitle(), viewModel.end.localDate.formatDateTitle())
        } else {
            binding.startAndEndTile.setHeader(
                viewModel.start.localDate.formatDateLabel(),
                viewModel.end.localDate.formatDateTitle())
        }

        // The plural resource receives the employee count twice: once to pick the plural form and
        // once as the format argument, so three employees select the "other" form with 3 filled
        // in.
        binding.rotaNameLabel.text = resources.getQuantityString(
            R.plurals.employees,
            viewModel.employeeItems.size,
            viewModel.employeeItems.size
        )

        with(binding.mandatoryItemsList) {
            adapter = MandatoryLeaveSummaryAdapter(viewModel.employeeItems) { guid, type ->
                openRequestForm(guid, type)
            }
            setHasFixedSize(true)
        }

        binding.absenceDetailHeader.headerImage.setImageResource(R.mipmap.mandatory_leave)
        binding.absenceDetailHeader.closeIcon.setOnClickListener { finish() }

        binding.absenceDetailHeader.kebabMenuIcon.visibility = View.GONE

        with(binding.startAndEndTile) {
            bodySeparator.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation and setContentView must come before setViewModel, because every step there
        // writes into binding.
        binding = MandatoryLeaveSummaryBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        requireNotNull(intent) { "Expecting arguments" }

        setViewModel(mapper.toViewModel(mandatoryLeave))
    }

    private fun openRequestForm(guid: String, absenceType: AbsenceType) {
        startActivity(RequestFormActivity.createReadOnlyUrlIntent(this, Pair(guid, absenceType)))
    }
}
