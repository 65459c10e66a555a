/*
 * Shows planner rows in a RecyclerView, mixing section headers, mandatory-leave rows and ordinary
 * calendar rows. getItemViewType turns each item into one of three view type codes,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills that holder from
 * the same item. Clicks on calendar or mandatory-leave rows build a PlannerSelection and push it
 * into a PublishSubject that callers read through selections. The item list lives in one field
 * that setItems replaces.
 */
package features.calendar.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.CalendarItemBinding
import app.databinding.CalendarSectionHeaderBinding
import app.databinding.MandatoryLeaveItemBinding
import app.util3.ImageLoader
import cyrevel.com.cyrevel.R
import common.formatExtensions.displayName
import features.absence.common.domain.models.AbsenceType
import features.calendar.domain.CalendarEvent
import features.calendar.ui.PlannerItemVmo as PlannerItem
import features.rotas.rotaplus.shareable.inflateViewBinding
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable

@StabilityInferred(parameters = 0)
class PlannerAdapter : RecyclerView.Adapter<PlannerAdapter.PlannerViewHolder>() {

    /**
     * Value emitted to subscribers for each accepted click; selfHref is a plain constructor
     * parameter, so it is not kept as a property.
     */
    @StabilityInferred(parameters = 0)
    class PlannerSelection(
        val itemId: String,
        selfHref: String,
        val absenceId: Int,
        val type: AbsenceType,
        val label: String,
        val event: CalendarEvent
    )

    /**
     * Indexed by adapter position in every override; stays empty until setItems is called.
     */
    private var items: List<PlannerItem> = emptyList()

    /**
     * Subscribers only receive selections emitted after they subscribe, because a PublishSubject
     * does not replay earlier clicks.
     */
    private val selectionSubject: PublishSubject<PlannerSelection> =
        PublishSubject.create()
    /**
     * Exposed as an Observable so code outside the adapter cannot call onNext.
     */
    val selections: Observable<PlannerSelection> = selectionSubject

    /**
     * A shared base type lets one adapter type hold all three binding kinds.
     */
    @StabilityInferred(parameters = 0)
    abstract class PlannerViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    @StabilityInferred(parameters = 0)
    class CalendarItemViewHolder(val binding: CalendarItemBinding) :
        PlannerViewHolder(binding)

    @StabilityInferred(parameters = 0)
    class SectionHeaderViewHolder(val binding: CalendarSectionHeaderBinding) :
        PlannerViewHolder(binding)

    @StabilityInferred(parameters = 0)
    class MandatoryLeaveViewHolder(val binding: MandatoryLeaveItemBinding) :
        PlannerViewHolder(binding)

    /**
     * The branch is chosen by the holder's class, so getItemViewType and onCreateViewHolder must
     * agree for the same position.
     */
    override fun onBindViewHolder(holder: PlannerViewHolder, position: Int) {
        val item = items[position]
        when {
            holder is CalendarItemViewHolder -> {
                holder.binding.apply {
                    userNameTextView.text = item.username
                    dateView.text = item.dateText
                    descriptionTextView.text = item.description
                    // The chevron only appears when the item is clickable, which matches the
                    // canClick check in onEventClicked.
                    chevronView.visibility = if (item.canClick) View.VISIBLE else View.GONE
                    pendingBadge.root.visibility =
                        if (item.isPending) View.VISIBLE else View.GONE

                    // The star drawable is set on every bind, including rows that hide the star,
                    // so a recycled view never keeps the previous row's colour.
                    if (item.type is AbsenceType.ReligiousDate) {
                        ImageLoader.setPlaceholderDrawable(bankHolidayStar, R.drawable.ic_grey_star)
                    } else {
                        ImageLoader.setPlaceholderDrawable(
                            bankHolidayStar,
                            R.drawable.ic_purple_star
                        )
                    }

                    // Each branch sets both visibilities, so a recycled row does not keep the
                    // other row kind's star or photo.
                    if (item.type.isNotableDate()) {
                        bankHolidayStar.visibility = View.VISIBLE
                        profileImage.visibility = View.GONE
                    } else {
                        bankHolidayStar.visibility = View.GONE
                        profileImage.visibility = View.VISIBLE
                        ImageLoader.loadImage(profileImage, item.profileImageUrl)
                    }


                    // A new listener replaces the old one on each bind and captures this
                    // position's item.
                    root.setOnClickListener {
                        onEventClicked(item, this@PlannerAdapter, it)
                    }
                }

            }
            holder is SectionHeaderViewHolder -> {
                // Header rows only need their label; they get no click listener.
                holder.binding.headerText.text = item.sectionHeaderLabel
            }

            holder is MandatoryLeaveViewHolder -> {
                holder.binding.apply {
                    leaveDescriptionText.text = item.description
                    dateText.text = item.dateText
                    // Uses localName when it is non-empty; otherwise it resolves the type's
                    // descriptionId string through the row's context.
                    leaveTypeText.text = item.type.localName.ifEmpty { root.context.getString(item.type.descriptionId) }
                    chevronText.visibility = if (item.canClick) View.VISIBLE else View.GONE
                    // The group count is made visible on every mandatory-leave bind.
                    groupCountBinding.apply {
                        groupCountTextView.text = item.totalGroupedEmployees.toString()
                        root.visibility = View.VISIBLE
                    }
                    // Unlike calendar rows, this always emits; canClick only controls the chevron
                    // here.
                    root.setOnClickListener {
                        onLeaveClicked(this@PlannerAdapter, item, it)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Gives 0 for headers, 2 for mandatory leave and 1 otherwise. The header flag is checked
     * first, so a header whose type is MandatoryLeave still gets 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position].isSectionHeader -> 0
            items[position].type is AbsenceType.MandatoryLeave -> 2
            else -> 1
        }
    }

    /**
     * Any code other than 0 or 2 falls through to a calendar row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlannerViewHolder {
        return when (viewType) {
            0 -> {
                val binding = parent.inflateViewBinding(CalendarSectionHeaderBinding::inflate)
                SectionHeaderViewHolder(binding)
            }
            2 -> {
                val binding = parent.inflateViewBinding(MandatoryLeaveItemBinding::inflate)
                MandatoryLeaveViewHolder(binding)
            }
            else -> {
                val binding = parent.inflateViewBinding(CalendarItemBinding::inflate)
                CalendarItemViewHolder(binding)
            }
        }
    }


    companion object {
        /**
         * Emits only when canClick is true. A null calendarEvent is replaced by
         * CalendarEvent.Empty.EMPTY, so event is never null.
         */
        private fun onEventClicked(item: PlannerItem, adapter: PlannerAdapter, view: View) {
            if (item.canClick) {
                adapter.selectionSubject.onNext(
                    PlannerSelection(
                        itemId = item.absenceId,
                        selfHref = item.absenceGuid,
                        absenceId = item.userId,
                        type = item.type,
                        label = item.selfHref,
                        event = item.calendarEvent ?: CalendarEvent.Empty.EMPTY
                    )
                )
            }
        }

        /**
         * Builds the same selection as onEventClicked but skips the canClick check.
         */
        private fun onLeaveClicked(adapter: PlannerAdapter, item: PlannerItem, view: View) {

            adapter.selectionSubject.onNext(
                PlannerSelection(
                    itemId = item.absenceId,
                    selfHref = item.absenceGuid,
                    absenceId = item.userId,
                    type = item.type,
                    label = item.selfHref,
                    event = item.calendarEvent ?: CalendarEvent.Empty.EMPTY
                )
            )
        }
    }

    /**
     * Replaces the reference read by getItemCount and both bind paths; the list is stored as
     * given.
     */
    fun setItems(list: List<PlannerItem>) {
        items = list
    }
}
