/*
 * Binds shift cards and date title rows, picking the branch by the holder's concrete type and
 * casting the item at that position to the matching model. Tapping a shift card hands its details
 * link to the callback given at construction. Rota card holders get no binding here.
 */
package features.shifts.ui

import android.view.View
import cyrevel.com.cyrevel.R
import common.formatExtensions.formatAbbreviated
import common.formatExtensions.formatBreak
import common.ui.setQuantityText
import app.util3.LocalDateFormats
import app.util3.LocalTimeFormats
import features.shifts.domain.ShiftStatus

class ShiftRotaAdapter constructor(
  private val onDetailsClick: (String) -> Unit
) : BaseShiftRotaListAdapter() {
  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    if (holder is ShiftCardViewHolder) {
      with(holder.binding) {
        // The cast assumes holder type and item type agree at this position; if they differ it
        // throws ClassCastException.
        val item = getItem(position) as ShiftItemViewModel
        root.setOnClickListener { onDetailsClick(item.detailsHalLink) }
        with(itemShift) {
          // Each view's visibility is set on every path because recycled holders keep whatever the
          // previous item left.
          rotaNameLabel.visibility = View.VISIBLE
          rotaNameLabel.text = item.rotaName
          shiftStatus.setText(item.shiftStatus.localName)
          shiftStatus.visibility =
            if (item.shiftStatus != ShiftStatus.ASSIGNED) View.VISIBLE else View.GONE
          // ACCEPTED gets a green circle and DECLINED a red one; every other status gets grey,
          // including ASSIGNED, whose badge is hidden.
          val statusBackground = when (item.shiftStatus) {
            ShiftStatus.ACCEPTED -> {
              R.drawable.circle_green
            }
            ShiftStatus.DECLINED -> {
              R.drawable.circle_red
            }
            else -> R.drawable.circle_grey
          }
          shiftStatus.setBackgroundResource(statusBackground)
          startTime.text = with(LocalTimeFormats) { item.startDateTime.toLocalTime().formatTimeDefault() }
          endTime.text = with(LocalTimeFormats) { item.endDateTime.toLocalTime().formatTimeDefault() }
          // Day labels show only when the end falls on a later calendar date, e.g. 22:00 Monday to
          // 06:00 Tuesday; each date is taken in its own offset.
          if(item.startDateTime.toLocalDate() < item.endDateTime.toLocalDate()){
            startDayOfWeek.visibility = View.VISIBLE
            startDayOfWeek.text = with(LocalDateFormats) { item.startDateTime.toLocalDate().formatDateDefault() }
            endDayOfWeek.visibility = View.VISIBLE
            endDayOfWeek.text = with(LocalDateFormats) { item.endDateTime.toLocalDate().formatDateDefault() }
          } else {
            startDayOfWeek.visibility = View.GONE
            endDayOfWeek.visibility = View.GONE
          }
          shiftDuration.text = item.duration.formatAbbreviated(root.context)
          breakDuration.text = item.breakValue.formatBreak(root.context)
        }
        // Any non-zero count, negative included, shows the banner; the count picks the plural form
        // and fills its argument.
        if (item.conflictsCount != 0) {
          conflictBox.visibility = View.VISIBLE
          conflictIcon.visibility = View.VISIBLE
          conflictText.visibility = View.VISIBLE
          conflictText.setQuantityText(
            R.plurals.new_conflicts, item.conflictsCount, item.conflictsCount
          )
        } else {
          conflictBox.visibility = View.GONE
          conflictIcon.visibility = View.GONE
          conflictText.visibility = View.GONE
        }
      }
    } else if (holder is RotaCardViewHolder) {
      // Rota cards have nothing to bind here
    } else if (holder is TitleViewHolder) {
      with(holder.binding) {
        val item = getItem(position) as ShiftTitleViewModel
        titleText.text = with(LocalDateFormats) { item.dateTime.toLocalDate().formatDateTitle() }
        // Today is tested before tomorrow; other dates get an empty string so a reused row drops
        // stale text.
        description.text = if (with(LocalDateFormats) { item.dateTime.toLocalDate().isToday() }) {
          holder.itemView.resources.getString(R.string.Today)
        } else if (with(LocalDateFormats) { item.dateTime.toLocalDate().isTomorrow() }) {
          holder.itemView.resources.getString(R.string.Tomorrow)
        } else {
          ""
        }
      }
    }
  }
}
