/*
 * Shows a full-screen list of absence conflicts for a date range, opened through the companion's
 * intent builders. The builders put the start point, the end point and a copy of the conflicts
 * into the intent extras. The activity reads these back through non-null extra delegates when
 * onCreate binds the views. The toolbar shows a pluralised conflict count and the formatted range,
 * and the list is ordered by start date, earliest first.
 */
package features.absence.journey.common.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsTracker
import common.ui.BaseScreenActivity
import common.ui.NonNullSerializableExtraDelegate
import app.databinding.AbsenceConflictBinding
import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.Conflict
import features.absence.common.domain.models.DayOption
import java.time.LocalDate
import javax.inject.Inject
import legacy.cyrevel.customviews.EmployeeConflictView
import app.util3.LocalDateFormats.formatDateTitle

class AbsenceConflictActivity : BaseScreenActivity() {

    private lateinit var binding: AbsenceConflictBinding

    /**
     * These are read from the extras written by createIntent or createIntentFromDates, so the key
     * names must match the ones those builders use.
     */
    private val conflicts by NonNullSerializableExtraDelegate<List<Conflict>>(ABSENCE_LIST)
    private val start by NonNullSerializableExtraDelegate<AbsencePoint>(EXTRA_START)
    private val end by NonNullSerializableExtraDelegate<AbsencePoint>(EXTRA_END)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AbsenceConflictBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupViews()
    }

    /**
     * Injection hook that fills in the base class's analyticsTracker.
     */
    @Inject
    fun injectAnalytics(appAnalytics: AnalyticsTracker) {
        this.analyticsTracker = appAnalytics
    }

    private fun setupViews() {
        bindHeader()
        bindDateRange()
        bindConflictList()
    }

    private fun bindHeader() = binding.toolbar.run {

        backButton.run {
            setText(R.string.fonticon_cross_circle)
            setOnClickListener { onBackPressed() }
        }

        // The count is passed twice: once to choose the plural form for that number and once as
        // the format argument that fills it in.
        subtitle.text = resources.getQuantityString(
            R.plurals.new_conflicts,
            conflicts.size,
            conflicts.size
        )
    }

    private fun bindDateRange() {
        val startDateString = start.localDate.formatDateTitle()
        val endDateString = end.localDate.formatDateTitle()
        // Both ends are formatted the same way and passed into the range_string template as its
        // first and second arguments.
        binding.toolbar.dateRange.text = getString(R.string.range_string, startDateString, endDateString)
    }

    private fun bindConflictList() {
        findViewById<RecyclerView>(R.id.conflict_list).run {
            // Lets rows scroll through the list's padding instead of being clipped at its edge.
            clipToPadding = false
            setHasFixedSize(true)
            // sortedWith returns a new list, so the extra itself keeps the order it arrived in.
            adapter = ConflictAdapter(conflicts.sortedWith(ConflictStartComparator()))
        }
    }

    /**
     * A read-only adapter with one conflict_cell row per conflict; each row passes its Conflict to
     * the row's EmployeeConflictView for display.
     */
    private class ConflictAdapter(private val conflicts: List<Conflict>) :
            RecyclerView.Adapter<ConflictAdapter.ConflictViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConflictViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.conflict_cell, parent, false)
            return ConflictViewHolder(view)
        }

        override fun onBindViewHolder(holder: ConflictViewHolder, position: Int) {
            holder.conflictView.conflict = conflicts[position]
        }

        override fun getItemCount(): Int = conflicts.size

        inner class ConflictViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val conflictView = view.findViewById<EmployeeConflictView>(R.id.conflict_view)
        }
    }

    class ConflictStartComparator : Comparator<Conflict> {
        /**
         * Compares only the start point's date, and equal dates return 0. Because sortedWith is
         * stable, conflicts that start on the same day keep their incoming order.
         */
        override fun compare(conflict1: Conflict, conflict2: Conflict): Int {
            return compareValues(conflict1.start.localDate, conflict2.start.localDate)
        }
    }

    companion object IntentFactory {
        private const val EXTRA_START = "EXTRA_START"
        private const val EXTRA_END = "EXTRA_END"
        private const val ABSENCE_LIST = "ABSENCE_LIST"

        fun createIntent(
            context: Context,
            start: AbsencePoint,
            end: AbsencePoint,
            conflicts: List<Conflict>
        ): Intent {
            return Intent(context, AbsenceConflictActivity::class.java).apply {
                putExtra(EXTRA_START, start)
                putExtra(EXTRA_END, end)
                // Copied into an ArrayList because putExtra needs a Serializable value, and the
                // List type alone does not guarantee one.
                putExtra(ABSENCE_LIST, ArrayList(conflicts))
            }
        }

        fun createIntentFromDates(
            context: Context,
            startDate: LocalDate,
            endDate: LocalDate,
            conflicts: List<Conflict>
        ): Intent {
            return Intent(context, AbsenceConflictActivity::class.java).apply {
                // Plain dates are turned into full-day points, so both ends of the range cover the
                // whole day.
                putExtra(EXTRA_START, AbsencePoint.forDate(startDate, DayOption.FULL_DAY))
                putExtra(EXTRA_END, AbsencePoint.forDate(endDate, DayOption.FULL_DAY))
                putExtra(ABSENCE_LIST, ArrayList(conflicts))
            }
        }
    }

}
