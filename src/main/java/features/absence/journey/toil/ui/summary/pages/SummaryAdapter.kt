/*
 * Shows a list of summary rows in a RecyclerView, picking one of three row layouts by the row's
 * subtype and filling it from that row's fields. getItemViewType maps Request, Toil and Paid rows
 * to the codes 0, 1 and 2, and onCreateViewHolder turns these into the pending, TOIL and paid
 * holders; code 1 reaches the TOIL holder through the else branch. Each holder uses the date and
 * time range formatting in the sealed base class and adds its own status badges. ItemDiffCallback
 * lets ListAdapter match rows by url and redraw only the rows whose data changed.
 */
package features.absence.journey.toil.ui.summary.pages

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.util3.LocalDateFormats.formatDateFullYear
import app.util3.LocalDateFormats.formatDateLabel
import app.util3.LocalDateFormats.formatDateTitle
import app.util3.LocalTimeFormats.formatTimeDefault
import app.absence.util.sameDate

import cyrevel.com.cyrevel.R

import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.Overtime
import features.absence.toil.domain.ToilType

class SummaryAdapter : ListAdapter<SummaryVmo.SummaryItem, SummaryAdapter.SummaryViewHolder>(ItemDiffCallback()) {
    /**
     * Callers set this after construction and the default does nothing; the listener set in
     * onBindViewHolder reads the current value at click time, so replacing it later also affects
     * rows already bound.
     */
    var onItemClicked: (SummaryVmo.SummaryItem) -> Unit = {}

    /**
     * viewType is the code from getItemViewType, and any value other than 0 or 2 builds a TOIL
     * holder. Layouts are inflated with attachToRoot false because RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_pending_holder, parent, false)
                SummaryViewHolder.PendingViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_paid_holder, parent, false)
                SummaryViewHolder.PaidViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_toil_holder, parent, false)
                SummaryViewHolder.ToilViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The listener is set again on every bind so it captures the row now at this position, not
        // the row the recycled holder showed before.
        holder.itemView.setOnClickListener { onItemClicked(item) }
    }

    /**
     * These codes must match the branches in onCreateViewHolder; the when is exhaustive over the
     * sealed SummaryItem, so a new subtype fails to compile here until it gets a code.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SummaryVmo.SummaryItem.Request -> 0
            is SummaryVmo.SummaryItem.Toil -> 1
            is SummaryVmo.SummaryItem.Paid -> 2
        }
    }

    sealed class SummaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Each holder stores the item and returns early on null, leaving its views as they
             * were.
             */
            abstract fun bind(item: SummaryVmo.SummaryItem?)

            class PendingViewHolder(view: View) : SummaryViewHolder(view) {
                private val dateView: TextView = view.findViewById(R.id.date)
                private val timeRangeView: TextView = view.findViewById(R.id.timeRange)
                private val declinedStatusView: View = view.findViewById(R.id.declinedStatus)
                private val cancelledStatusView: View = view.findViewById(R.id.cancelledStatus)
                private val pendingStatusView: View = view.findViewById(R.id.pendingStatus)
                private var item: SummaryVmo.SummaryItem? = null

                override fun bind(item: SummaryVmo.SummaryItem?) {
                    this.item = item
                    if (item == null) return

                    setRangeText(dateView, item.dateRange)
                    setTimeRangeText(timeRangeView, item.dateRange)

                    // The type check smart-casts item so status can be read; Request status is
                    // nullable, and when it is null or any value other than the three checked,
                    // every badge is hidden.
                    if (item is SummaryVmo.SummaryItem.Request) {
                        cancelledStatusView.visibility = if (item.status == Absence.Status.CANCELLED) VISIBLE else GONE
                        declinedStatusView.visibility = if (item.status == Absence.Status.DECLINED) VISIBLE else GONE
                        pendingStatusView.visibility = if (item.status == Absence.Status.PENDING) VISIBLE else GONE
                    }
                }
            }

            class ToilViewHolder(view: View) : SummaryViewHolder(view) {
                private val dateView: TextView = view.findViewById(R.id.date)
                private val timeRangeView: TextView = view.findViewById(R.id.timeRange)
                private val durationView: TextView = view.findViewById(R.id.duration)
                private val toilTypeView: TextView = view.findViewById(R.id.toilType)
                private val pendingStatusView: View = view.findViewById(R.id.pendingStatus)
                private val approvedStatusView: View = view.findViewById(R.id.approvedStatus)
                private val declinedStatusView: View = view.findViewById(R.id.declinedStatus)
                private val cancelledStatusView: View = view.findViewById(R.id.cancelledStatus)
                private var item: SummaryVmo.SummaryItem? = null

                override fun bind(item: SummaryVmo.SummaryItem?) {
                    this.item = item
                    if (item == null) return

                    setRangeText(dateView, item.dateRange)
                    setTimeRangeText(timeRangeView, item.dateRange)

                    if (item is SummaryVmo.SummaryItem.Toil) {
                        durationView.setToilDurationText(item.duration, item.type)
                        pendingStatusView.visibility = if (item.status == Absence.Status.PENDING) VISIBLE else GONE
                        approvedStatusView.visibility = if (item.status == Absence.Status.APPROVED) VISIBLE else GONE
                        declinedStatusView.visibility = if (item.status == Absence.Status.DECLINED) VISIBLE else GONE
                        cancelledStatusView.visibility = if (item.status == Absence.Status.CANCELLED) VISIBLE else GONE
                        // The duration appears only for approved entries, so pending, declined or
                        // cancelled ones show their badge without hours.
                        durationView.visibility = if (item.status == Absence.Status.APPROVED) VISIBLE else GONE
                        // Any ToilType other than TAKEN is labelled as overtime.
                        toilTypeView.text = if (item.type == ToilType.TAKEN) itemView.context.getString(R.string.Toil_absence)  else itemView.context.getString(R.string.Overtime)
                    }
                }
            }

            class PaidViewHolder(view: View) : SummaryViewHolder(view) {
                private val dateView: TextView = view.findViewById(R.id.date)
                private val timeRangeView: TextView = view.findViewById(R.id.timeRange)
                private val durationView: TextView = view.findViewById(R.id.duration)
                private val unpaidStatusView: View = view.findViewById(R.id.unpaidStatus)
                private val paidStatusView: View = view.findViewById(R.id.paidStatus)
                private val rateView: TextView = view.findViewById(R.id.rate)
                private val paidDateView: TextView = view.findViewById(R.id.paidDate)
                private val declinedStatusView: View = view.findViewById(R.id.declinedStatus)
                private val cancelledStatusView: View = view.findViewById(R.id.cancelledStatus)
                private var item: SummaryVmo.SummaryItem? = null

                override fun bind(item: SummaryVmo.SummaryItem?) {
                    this.item = item
                    if (item == null) return

                    setRangeText(dateView, item.dateRange)
                    setTimeRangeText(timeRangeView, item.dateRange)

                    if (item is SummaryVmo.SummaryItem.Paid) {
                        durationView.setDurationText(item.duration)
                        // The rate text is built from the at_x string, with rateDescription
                        // inserted as given.
                        rateView.text = itemView.context.getString(R.string.at_x, item.rateDescription)

                        // paidDateView is cleared when paidOnDate is null, so a recycled holder
                        // never keeps the previous row's "on …" text.
                        if (item.paidOnDate != null) {
                            paidDateView.text = itemView.context.getString(R.string.on_x, item.paidOnDate.formatDateFullYear())
                        } else {
                            paidDateView.text = ""
                        }

                        // Declined and cancelled entries show only their own badge and hide both
                        // pay badges; any other status shows the paid or unpaid badge from
                        // payStatus, and a payStatus other than Paid or Unpaid hides both. Every
                        // branch sets all four views, so a recycled holder keeps no badge from its
                        // previous row.
                        when (item.status) {
                            Absence.Status.DECLINED -> {
                                declinedStatusView.visibility = VISIBLE
                                cancelledStatusView.visibility = GONE
                                unpaidStatusView.visibility = GONE
                                paidStatusView.visibility = GONE
                            }
                            Absence.Status.CANCELLED -> {
                                cancelledStatusView.visibility = VISIBLE
                                declinedStatusView.visibility = GONE
                                unpaidStatusView.visibility = GONE
                                paidStatusView.visibility = GONE
                            }
                            else -> {
                                declinedStatusView.visibility = GONE
                                cancelledStatusView.visibility = GONE
                                unpaidStatusView.visibility = if (item.payStatus == Overtime.Status.Unpaid) VISIBLE else GONE
                                paidStatusView.visibility = if (item.payStatus == Overtime.Status.Paid) VISIBLE else GONE
                            }
                        }
                    }
                }
            }

            /**
             * Kotlin's Pair is covariant, so the DateTime pairs the holders pass are accepted as
             * Point pairs. A range within one date shows only the first date as a title; otherwise
             * the start is formatted as a label and the end as a title, joined by range_string.
             */
            protected fun setRangeText(view: TextView, pair: Pair<Absence.Point, Absence.Point>) {
                view.text = if (pair.sameDate()) {
                    pair.first.date.formatDateTitle()
                } else {
                    view.context.getString(R.string.range_string, pair.first.date.formatDateLabel(), pair.second.date.formatDateTitle())
                }
            }

            /**
             * Only the clock time is kept, read in each point's own offset, so a range that spans
             * days shows just the two times here while setRangeText shows the dates.
             */
            protected fun setTimeRangeText(view: TextView, pair: Pair<Absence.Point.DateTime, Absence.Point.DateTime>) {
                view.text = view.context.getString(
                    R.string.range_string,
                    pair.first.offsetDateTime.toLocalTime().formatTimeDefault(),
                    pair.second.offsetDateTime.toLocalTime().formatTimeDefault()
                )
            }
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<SummaryVmo.SummaryItem>() {
        /**
         * The url identifies a row across list updates; two rows with the same url are treated as
         * one item that moved or changed.
         */
        override fun areItemsTheSame(oldItem: SummaryVmo.SummaryItem, newItem: SummaryVmo.SummaryItem) = oldItem.url == newItem.url

        /**
         * ListAdapter calls this only for pairs that areItemsTheSame matched. newItem is cast to
         * oldItem's subtype, so rows sharing a url are expected to keep the same subtype, and
         * equality is the data class equals over all fields.
         */
        override fun areContentsTheSame(oldItem: SummaryVmo.SummaryItem, newItem: SummaryVmo.SummaryItem) = when (oldItem) {
            is SummaryVmo.SummaryItem.Request -> oldItem == newItem as SummaryVmo.SummaryItem.Request
            is SummaryVmo.SummaryItem.Paid -> oldItem == newItem as SummaryVmo.SummaryItem.Paid
            is SummaryVmo.SummaryItem.Toil -> oldItem == newItem as SummaryVmo.SummaryItem.Toil
        }
    }
}
