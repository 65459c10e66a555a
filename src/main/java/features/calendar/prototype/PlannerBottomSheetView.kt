/*
 * Shows planner items in a list inside a bottom-sheet layout, filtered by a row of eight chips.
 * Assigning items rewrites every chip's count label from the full list and resubmits the filtered
 * list. Chip clicks keep "All" and the specific filters mutually exclusive, then filter the stored
 * items again. Each filtering pass snapshots the chips into a FilterState, and filterItems unions
 * the selected categories. The adapter picks one of two row layouts by absence type and passes
 * taps on clickable rows to onItemSelected.
 */
package features.calendar.prototype

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R
import common.formatExtensions.displayName
import common.ui.fadeTo
import common.ui.fadeOut
import app.databinding.PlannerBottomSheetBinding
import features.absence.common.domain.models.AbsenceType
import features.calendar.ui.PlannerItemVmo as PlannerItem
import app.util3.ImageLoader.setPlaceholderDrawable
import app.util3.ImageLoader.loadImage

class PlannerBottomSheetView : ConstraintLayout, View.OnClickListener {
  /**
   * Starts as a no-op, so taps on rows before a listener is assigned do nothing.
   */
  private var onItemSelectedListener: ((PlannerItem) -> Unit) = {}
  /**
   * The adapter's lambda reads this backing field at tap time, so assigning a new listener takes
   * effect without recreating the adapter.
   */
  var onItemSelected: ((PlannerItem) -> Unit)
    get() = onItemSelectedListener
    set(listener) {
      onItemSelectedListener = listener
    }

  var items: List<PlannerItem> = emptyList()
    set(value) {
      field = value
      // Counts come from the full list, not the filtered one, so chip labels don't change when the
      // selection changes.
      updateChipCounts(value)
      // Uses the chips' current checked state, so new data keeps the user's selection.
      filterAdapter.submitList(filterItems(field, buildFilterState()))
    }

  private val binding =
    PlannerBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)
  /**
   * The cast is only valid once init has installed a FilterAdapter on the list.
   */
  private val filterAdapter: FilterAdapter
    get() = binding.list.adapter as FilterAdapter

  /**
   * onClick looks up the "All" chip by id in this list, so every chip that takes part in the
   * exclusivity rules must be listed here.
   */
  private val chips =
    listOf(
      binding.chipAll,
      binding.chipWeek,
      binding.chipPending,
      binding.chipMonth,
      binding.chipDone,
      binding.chipToday,
      binding.chipYear,
      binding.chipCustom
    )

  /**
   * Runs after binding and chips are initialised, because Kotlin runs property initialisers and
   * init blocks in declaration order.
   */
  init {
    chips.forEach { chip ->
      chip.setOnClickListener(this)
    }
    binding.list.adapter = FilterAdapter { onItemSelectedListener(it) }
    // Gives every chip a "0" label before any items arrive.
    updateChipCounts(emptyList())
  }

  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
  ) : super(context, attrs, defStyleAttr)

  /**
   * For example, unchecking the only selected filter leaves nothing checked, so "All" is rechecked
   * and the full list is shown. A null view takes the else branch and unchecks "All".
   */
  override fun onClick(view: View?) {
    // "All" and the individual filters exclude each other
    if (view?.id == R.id.chipAll) {
      chips
        .filter { it.id != R.id.chipAll }
        .forEach { chip -> chip.isChecked = false }
    } else {
      chips.find { it.id == R.id.chipAll }?.isChecked = false
    }

    // With nothing selected, fall back to "All"
    if (chips.none { it.isChecked }) {
      chips.find { it.id == R.id.chipAll }?.isChecked = true
    }

    val filterState = buildFilterState()
    // Only the list is refreshed here; chip counts depend on items alone and are unchanged.
    filterAdapter.submitList(filterItems(items, filterState))
  }

  /**
   * The chip ids don't match the filters they drive: chipWeek drives holiday, chipPending
   * sickness, chipMonth lateness, chipDone TOIL, chipToday furlough, chipYear other, and
   * chipCustom pending.
   */
  private fun buildFilterState(): FilterState =
    FilterState(
      allChecked = binding.chipAll.isChecked,
      holidayChecked = binding.chipWeek.isChecked,
      sicknessChecked = binding.chipPending.isChecked,
      latenessChecked = binding.chipMonth.isChecked,
      toilChecked = binding.chipDone.isChecked,
      furloughChecked = binding.chipToday.isChecked,
      otherChecked = binding.chipYear.isChecked,
      pendingChecked = binding.chipCustom.isChecked
    )

  /**
   * Each selected category is filtered separately and the results are concatenated. The output is
   * therefore grouped in category order rather than in input order. If "All" is unchecked and no
   * other flag is set, the result is empty.
   */
  private fun filterItems(items: List<PlannerItem>, filterState: FilterState): List<PlannerItem> {
    val holidays =
      if (filterState.holidayChecked) {
        items.filter { item -> item.type is AbsenceType.Holiday }
      } else {
        emptyList()
      }

    val sickness =
      if (filterState.sicknessChecked) {
        items.filter { item -> item.type is AbsenceType.Sickness }
      } else {
        emptyList()
      }

    val lateness =
      if (filterState.latenessChecked) {
        items.filter { item -> item.type is AbsenceType.Lateness }
      } else {
        emptyList()
      }

    val toil =
      if (filterState.toilChecked) {
        items.filter { item -> item.type is AbsenceType.Toil }
      } else {
        emptyList()
      }

    val furlough =
      if (filterState.furloughChecked) {
        items.filter { item -> item.type is AbsenceType.Furlough }
      } else {
        emptyList()
      }

    val other =
      if (filterState.otherChecked) {
        // "Other" matches by supportsRequests rather than by a subtype, so its items can also
        // match the type categories above.
        items.filter { item -> item.type.supportsRequests() }
      } else {
        emptyList()
      }

    val pending =
      if (filterState.pendingChecked) {
        // Pending is a status rather than a type, so a pending holiday appears in both the
        // holidays and the pending lists.
        items.filter { item -> item.isPending }
      } else {
        emptyList()
      }

    // Items matching any selected filter, each listed once
    val filteredItems =
      if (filterState.allChecked) {
        // When "All" is checked, the input is returned unchanged and the other flags are ignored.
        items
      } else {
        (holidays + sickness + lateness + toil + furlough + other + pending).distinct()
      }
    return filteredItems
  }

  /**
   * An item can be counted by more than one chip. For example, one pending holiday adds 1 to both
   * the holiday and the pending counts, so the labels can sum to more than the list size.
   */
  private fun updateChipCounts(items: List<PlannerItem>) {
    val holidayCount = items.count { it.type is AbsenceType.Holiday }
    val sicknessCount = items.count { it.type is AbsenceType.Sickness }
    val latenessCount = items.count { it.type is AbsenceType.Lateness }
    val toilCount = items.count { it.type is AbsenceType.Toil }
    val furloughCount = items.count { it.type is AbsenceType.Furlough }
    val otherCount = items.count { it.type.supportsRequests() }
    val pendingCount = items.count { it.isPending }

    // Each label is set on the chip that filters by the same category in buildFilterState.
    binding.chipWeek.text = context.getString(R.string.filter_holiday_count, holidayCount)
    binding.chipPending.text = context.getString(R.string.filter_sickness_count, sicknessCount)
    binding.chipMonth.text = context.getString(R.string.filter_lateness_count, latenessCount)
    binding.chipDone.text = context.getString(R.string.filter_toil_count, toilCount)
    binding.chipToday.text =
      context.getString(
        R.string.filter_furlough_count,
        furloughCount
      )
    binding.chipYear.text = context.getString(R.string.filter_other_count, otherCount)
    binding.chipCustom.text = context.getString(R.string.filter_pending_count, pendingCount)
  }

  /**
   * Each of these three methods fades out two views and fades in the third. After the fades, only
   * one of progress, list and zero state is showing.
   */
  fun showZeroState() {
    binding.progressBar.fadeOut()
    binding.list.fadeOut()
    binding.zeroState.fadeTo()
  }

  fun showList() {
    binding.progressBar.fadeOut()
    binding.zeroState.fadeOut()
    binding.list.fadeTo()
  }

  fun showProgress() {
    binding.list.fadeOut()
    binding.zeroState.fadeOut()
    binding.progressBar.fadeTo()
  }

  /**
   * A hidden chip is still read by buildFilterState, so a checked TOIL chip keeps filtering while
   * gone.
   */
  fun setToilEnabled(enabled: Boolean) {
    binding.chipDone.visibility = if (enabled) View.VISIBLE else View.GONE
  }

  /**
   * The listener is invoked only for rows whose item has canClick set.
   */
  private class FilterAdapter(val listener: (PlannerItem) -> Unit) :
    ListAdapter<PlannerItem, FilterAdapter.ItemViewHolder>(ItemDiffCallback()) {
    companion object {
      private const val VIEW_TYPE_CALENDAR_ITEM = 1
      private const val VIEW_TYPE_MANDATORY_LEAVE = 2
    }

    /**
     * Mandatory leave gets its own row layout; every other type shares the calendar row.
     */
    override fun getItemViewType(position: Int): Int {
      val item = getItem(position)
      return when (item.type) {
        is AbsenceType.MandatoryLeave -> VIEW_TYPE_MANDATORY_LEAVE
        else -> VIEW_TYPE_CALENDAR_ITEM
      }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
      return if (viewType == VIEW_TYPE_MANDATORY_LEAVE) {
        val view =
          LayoutInflater.from(parent.context)
            .inflate(R.layout.item_mandatory_leave_planner, parent, false)
        ItemViewHolder.MandatoryLeaveViewHolder(view)
      } else {
        val view =
          LayoutInflater.from(parent.context).inflate(R.layout.item_calendar, parent, false)
        ItemViewHolder.CalendarItemViewHolder(view)
      }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
      val item = getItem(position)
      holder.bind(item)

      // The listener is replaced on every bind and captures this bind's item, so a recycled view
      // never reports the item it showed before.
      holder.itemView.setOnClickListener {
        if (item.canClick) {
          listener(item)
        }
      }
    }

    sealed class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
      /**
       * The item is nullable, and both subclasses return on null without touching the views, which
       * then keep their previous content.
       */
      abstract fun bind(item: PlannerItem?)

      class CalendarItemViewHolder(view: View) : ItemViewHolder(view) {
        private val nameText = view.findViewById<TextView>(R.id.userNameTextView)
        private val dateText = view.findViewById<TextView>(R.id.date)
        private val descriptionText = view.findViewById<TextView>(R.id.descriptionTextView)
        private val chevronView = view.findViewById<View>(R.id.chevronView)
        private val pendingBadge = view.findViewById<View>(R.id.pendingBadge)
        private val profileImage = view.findViewById<ImageView>(R.id.profileImage)
        private val bankHolidayStar = view.findViewById<ImageView>(R.id.bankHolidayStar)

        override fun bind(item: PlannerItem?) {
          if (item == null) return
          nameText.text = item.username
          dateText.text = item.dateText
          descriptionText.text = item.description

          chevronView.visibility = if (item.canClick) View.VISIBLE else View.GONE
          pendingBadge.visibility = if (item.isPending) View.VISIBLE else View.GONE

          // The star drawable is chosen for every item but is only shown when isNotableDate is
          // true below.
          if (item.type is AbsenceType.ReligiousDate) {
            setPlaceholderDrawable(
              bankHolidayStar,
              R.drawable.ic_grey_star
            )
          } else {
            setPlaceholderDrawable(
              bankHolidayStar,
              R.drawable.ic_purple_star
            )
          }
          // Notable dates show the star in place of the profile photo, and no image is loaded for
          // them.
          if (item.type.isNotableDate()) {
            bankHolidayStar.visibility = View.VISIBLE
            profileImage.visibility = View.GONE
          } else {
            bankHolidayStar.visibility = View.GONE
            profileImage.visibility = View.VISIBLE
            loadImage(profileImage, item.profileImageUrl)
          }
        }
      }

      class MandatoryLeaveViewHolder(view: View) : ItemViewHolder(view) {
        private val dateTextView = view.findViewById<TextView>(R.id.dateText)
        private val leaveDescription = view.findViewById<TextView>(R.id.leaveDescription)
        private val leaveType = view.findViewById<TextView>(R.id.leaveType)

        private val chevronView = view.findViewById<View>(R.id.mandatoryLeaveChevronView)
        private val groupCountView = view.findViewById<TextView>(R.id.groupCountTextView)

        override fun bind(item: PlannerItem?) {
          if (item == null) return
          leaveDescription.text = item.description
          dateTextView.text = item.dateText
          // If the type's localName is empty, the row falls back to the string resource given by
          // descriptionId.
          leaveType.text = item.type.localName.ifEmpty { itemView.context.getString(item.type.descriptionId) }
          chevronView.visibility = if (item.canClick) View.VISIBLE else View.GONE
          groupCountView.text = item.totalGroupedEmployees.toString()
          // Set explicitly on each bind, so the count shows whatever state the layout starts in.
          groupCountView.visibility = View.VISIBLE
        }
      }
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<PlannerItem>() {
      /**
       * Rows are matched by absenceGuid, so items that share one are treated as the same row and
       * compared for changes with equals.
       */
      override fun areItemsTheSame(oldItem: PlannerItem, newItem: PlannerItem): Boolean {
        return oldItem.absenceGuid == newItem.absenceGuid
      }

      override fun areContentsTheSame(oldItem: PlannerItem, newItem: PlannerItem): Boolean {
        return oldItem == newItem
      }
    }
  }

  /**
   * An immutable snapshot of the chips, so one filtering pass sees a consistent selection.
   */
  private class FilterState(
    val allChecked: Boolean,
    val holidayChecked: Boolean,
    val sicknessChecked: Boolean,
    val latenessChecked: Boolean,
    val toilChecked: Boolean,
    val furloughChecked: Boolean,
    val otherChecked: Boolean,
    val pendingChecked: Boolean
  )

  /**
   * The list currently submitted to the adapter, which is the filtered result rather than items.
   */
  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) val currentList
    get() = filterAdapter.currentList

  /**
   * Holiday count label, read from chipWeek, which holds the holiday count.
   */
  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) val annualLeaveText
    get() = binding.chipWeek.text.toString()

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) val toilText
    get() = binding.chipDone.text.toString()

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) val sicknessText
    get() = binding.chipPending.text.toString()

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) val latenessText
    get() = binding.chipMonth.text.toString()

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) val furloughText
    get() = binding.chipToday.text.toString()

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) val otherText
    get() = binding.chipYear.text.toString()

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) val pendingText
    get() = binding.chipCustom.text.toString()

  /**
   * Exposes chipWeek as the chip that drives the holiday filter.
   */
  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) val chipHoliday: View
    get() = binding.chipWeek

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) val chipSickness: View
    get() = binding.chipPending

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) val chipLateness: View
    get() = binding.chipMonth

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) val chipToil: View
    get() = binding.chipDone

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) val chipFurlough: View
    get() = binding.chipToday

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) val chipOther: View
    get() = binding.chipYear

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) val chipPending: View
    get() = binding.chipCustom

}
