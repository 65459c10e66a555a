/*
 * Shows the absences that conflict with a chosen date range. The dialog has a message with the
 * conflict count, a title with the day or range, and a list of people with their absence dates. A
 * caller chains setConflicts and setDateRange after newInstance. Both are read once in
 * onViewCreated, so they must be set before the view is created. Rows are sorted by start date.
 * Each row formats its dates from exact timestamps when the start has one. Otherwise it uses
 * calendar dates with an optional half-day marker.
 */
package features.absence.journey.form.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConflictsDialogBinding
import app.util3.LocalDateFormats.formatDateCaption
import app.util3.LocalDateFormats.formatDateSubtitle
import app.util3.LocalDateFormats.formatDateTitle
import app.util3.LocalDateFormats.formatDateWithWeekday
import app.util3.LocalTimeFormats.formatTimeDefault
import app.util3.isSingleDay
import app.util3.ImageLoader.loadImage
import cyrevel.com.cyrevel.R
import common.ui.CircularImageView
import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.Conflict
import features.absence.common.domain.models.DayOption
import java.time.LocalDate
import java.time.OffsetDateTime

class ConflictsDialogFragment : DialogFragment() {

    private var binding: ConflictsDialogBinding? = null

    /**
     * Defaults to today as a single day, so without setDateRange the title shows today's date with
     * its weekday.
     */
    private var dateRange = LocalDate.now() to LocalDate.now()
    private var conflicts = listOf<Conflict>()

    companion object {

        fun newInstance(): ConflictsDialogFragment {
            return ConflictsDialogFragment()
        }
    }

    fun setConflicts(conflicts: List<Conflict>): ConflictsDialogFragment {

        this.conflicts = conflicts

        return this
    }

    fun setDateRange(dateRange: Pair<LocalDate, LocalDate>): ConflictsDialogFragment {

        this.dateRange = dateRange

        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return ConflictsDialogBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {

        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Assigned in onCreateView just before this call, so it is non-null here.
        val binding = binding!!

        // The count is passed twice: once to pick the plural form and once to fill its
        // placeholder. For example, 3 conflicts selects the "other" form with 3 in the text.
        binding.messageText.text = resources.getQuantityString(
            R.plurals.new_conflicts,
            conflicts.size,
            conflicts.size
        )

        // A single-day range shows one date with its weekday. Any other range fills the range
        // string with both dates in title format.
        binding.titleText.text =
                if (dateRange.isSingleDay()) dateRange.first.formatDateWithWeekday()
                else getString(
                    R.string.range_string,
                    dateRange.first.formatDateTitle(),
                    dateRange.second.formatDateTitle()
                )

        // sortedWith returns a sorted copy and is stable, so conflicts starting on the same day
        // keep their input order.
        binding.recyclerView.adapter = ConflictAdapter(conflicts.sortedWith(ConflictStartComparator()))
    }

    private class ConflictAdapter(
        private val conflicts: List<Conflict>,
    ) : RecyclerView.Adapter<ConflictViewHolder>() {

        override fun onBindViewHolder(holder: ConflictViewHolder, position: Int) {

            holder.bind(conflicts[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConflictViewHolder {

            val inflater = LayoutInflater.from(parent.context)

            return ConflictViewHolder(inflater.inflate(R.layout.prototype_conflict_view, parent, false))
        }

        override fun getItemCount(): Int {

            return conflicts.size
        }
    }

    private class ConflictStartComparator : Comparator<Conflict> {

        override fun compare(o1: Conflict, o2: Conflict): Int {

            // Only the calendar dates are compared, so two conflicts on the same day rank equal
            // whatever their times.
            return compareValues(o1.start.localDate, o2.start.localDate)
        }
    }

    private class ConflictViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val avatar = itemView.findViewById<CircularImageView>(R.id.profileImage)
        private val nameView = itemView.findViewById<TextView>(R.id.employee_name)
        private val datesView = itemView.findViewById<TextView>(R.id.dates)

        fun bind(conflict: Conflict?) {

            // A null conflict leaves the row's views as they were.
            conflict ?: return

            // A null URL loads the placeholder, so a recycled row does not keep the previous image.
            loadImage(avatar, conflict.profileImageURL)

            nameView.text = conflict.fullName

            // The timed format applies when the start carries an OffsetDateTime, and then the end
            // must carry one too or !! throws. Otherwise both points are formatted as dates with
            // half-day options.
            datesView.text =
                    conflict
                        .start
                        .offsetDateTime
                        ?.format(conflict.end.offsetDateTime!!)
                        ?: conflict
                            .start
                            .format(conflict.end)
        }

        /**
         * Each point becomes its date plus a half-day suffix. If both strings match, the text is
         * shown once. Example: the same date with FIRST_HALF on both points gives one string.
         * FIRST_HALF on the start and no option on the end gives "start - end".
         */
        private fun AbsencePoint.format(point: AbsencePoint): String {

            val start = itemView.resources.getString(
                R.string.date_day_option,
                localDate.formatDateTitle(),
                dayOption.format()
            )

            val end = itemView.resources.getString(
                R.string.date_day_option,
                point.localDate.formatDateTitle(),
                point.dayOption.format()
            )

            return if (start == end) start else String.format("%1\$s - %2\$s", start, end)
        }

        private fun OffsetDateTime.format(time: OffsetDateTime): String {

            val start: String
            val end: String

            // On the same calendar day only the start carries a date, as in "date, 09:00 - 13:00".
            // Across days the start uses the caption date format and the end the subtitle format,
            // each with its time.
            if (toLocalDate() == time.toLocalDate()) {

                start = toLocalDate().formatDateSubtitle() + ", " + toLocalTime().formatTimeDefault()
                end = time.toLocalTime().formatTimeDefault()

            } else {

                start = toLocalDate().formatDateCaption() + ", " + toLocalTime().formatTimeDefault()
                end = time.toLocalDate().formatDateSubtitle() + ", " + time.toLocalTime().formatTimeDefault()
            }

            return "$start - $end"
        }

        /**
         * The leading space lets the suffix append directly after the date. Options other than the
         * two halves add nothing, leaving the plain date.
         */
        private fun DayOption.format(): String {

            return when (this) {

                DayOption.FIRST_HALF -> String.format(" (%s)", itemView.resources.getString(R.string.first_half))
                DayOption.SECOND_HALF -> String.format(" (%s)", itemView.resources.getString(R.string.second_half))
                else -> ""
            }
        }
    }
}
