/*
 * Shows furloughs in a RecyclerView, one absence_list_item row each, and passes a tapped row's
 * furlough to onItemClick. Lists are submitted through ListAdapter, whose DiffUtil callback
 * matches rows by id and rebinds them when they differ by equality. Each bind first chooses
 * between a single length-and-unit pair and separate hours and minutes views. It then fills the
 * date range, the detail line and the duration texts from the furlough.
 */
package features.absence.planned.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R
import common.formatExtensions.splitHoursAndMinutes2
import common.ui.hide
import common.ui.show
import app.util3.LocalDateFormats
import app.absence.util.DurationChecks
import features.absence.common.domain.models.fromV2
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.common.domain.modelsV2.daysShorthand
import app.util3.LocalDateFormats.formatDateTitle

class FurloughListAdapter(
    private val onItemClick: (BaseAbsence.Furlough) -> Unit,
) : ListAdapter<BaseAbsence.Furlough, FurloughListAdapter.FurloughViewHolder>(FurloughDiffCallback()) {

    /**
     * Rows count as the same item when their ids match, so an edited furlough with the same id
     * updates in place. Contents compare with equals, so any field change rebinds the row.
     */
    class FurloughDiffCallback : DiffUtil.ItemCallback<BaseAbsence.Furlough>() {
        override fun areItemsTheSame(oldItem: BaseAbsence.Furlough, newItem: BaseAbsence.Furlough): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: BaseAbsence.Furlough, newItem: BaseAbsence.Furlough): Boolean =
            oldItem == newItem
    }
    class FurloughViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateText: TextView = itemView.findViewById(R.id.tv_friendly_date)
        val lengthText: TextView = itemView.findViewById(R.id.tv_absence_length)
        val unitText: TextView = itemView.findViewById(R.id.tv_absence_unit)
        val detailText: TextView = itemView.findViewById(R.id.detail_text)
        val fitNoteText: TextView = itemView.findViewById(R.id.fit_note_requested_text)
        val hoursText: TextView = itemView.findViewById(R.id.tv_absence_hours_length)
        val minutesText: TextView = itemView.findViewById(R.id.tv_absence_minutes_length)

        /**
         * Runs once per created view. onBindViewHolder never changes the detail line's
         * ellipsizing, the fit-note visibility or the alpha, so every recycled row keeps these
         * settings.
         */
        init {
            detailText.apply {
                ellipsize = TextUtils.TruncateAt.END
                visibility = View.VISIBLE
            }
            fitNoteText.visibility = View.GONE
            itemView.alpha = 1.0f
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FurloughViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.absence_list_item, parent, false)
        return FurloughViewHolder(view)
    }

    override fun onBindViewHolder(holder: FurloughViewHolder, position: Int) {
        val furlough = getItem(position)
        val context = holder.itemView.context
        // Finished furloughs whose duration isn't day-based per DurationChecks.isDays show
        // separate hours and minutes views. Ongoing and day-based furloughs use the length and
        // unit pair. Each branch sets both groups, so a recycled row never keeps the other
        // layout's visibility.
        if (!furlough.isOngoing && !DurationChecks.isDays(furlough.duration)) {
            hide(holder.lengthText, holder.unitText)
            show(holder.hoursText, holder.minutesText)
        } else {
            show(holder.lengthText, holder.unitText)
            hide(holder.hoursText, holder.minutesText)
        }

        // Ongoing furloughs have no known end, so the second half of the range is the Ongoing text
        // instead of an end date.
        holder.dateText.text = when (furlough.isOngoing) {
            true -> context.getString(
                R.string.range_string,
                getStartDate(furlough).formatDateTitle(),
                context.getString(R.string.Ongoing)
            )
            else -> context.getString(
                R.string.range_string,
                getStartDate(furlough).formatDateTitle(),
                getEndDate(furlough).formatDateTitle()
            )
        }

        // Part-time furloughs show a days shorthand. Otherwise an empty localName falls back to
        // the generic Furlough label.
        holder.detailText.text = when {
            furlough.isPartTime -> daysShorthand(furlough)
            furlough.localName.isEmpty() -> context.getString(R.string.Furlough)
            else -> furlough.localName
        }

        // Ongoing rows show a question mark. Other rows get their amount from
        // PlannedAbsenceFormatter after the duration is converted with fromV2.
        holder.lengthText.text = when {
            furlough.isOngoing -> context.getString(R.string.question_mark)
            else -> PlannedAbsenceFormatter.getDurationAmount(furlough.duration.fromV2(), context)
        }

        when (val duration = furlough.duration) {
            is Duration.Days -> {
                // The count is truncated to an int, so 1.5 days picks the plural form for 1.
                holder.unitText.text = context.resources.getQuantityString(R.plurals.days, duration.asFloat.toInt())
            }
            is Duration.HoursAndMinutes -> {
                // Ongoing hour-based furloughs use the visible length and unit views, showing a
                // question mark with the hours unit. Finished ones fill the hours and minutes
                // views shown above.
                if (furlough.isOngoing) {
                    holder.lengthText.text = context.getString(R.string.question_mark)
                    holder.unitText.text = context.getString(R.string.hours)
                } else {
                    val (hours, minutes) = splitHoursAndMinutes2(duration, context.resources)
                    holder.hoursText.text = hours
                    holder.minutesText.text = minutes
                }
            }
        }

        // Set on every bind so that a recycled view reports the furlough now at its position, not
        // the one it showed before.
        holder.itemView.setOnClickListener { onItemClick(furlough) }
    }
}
