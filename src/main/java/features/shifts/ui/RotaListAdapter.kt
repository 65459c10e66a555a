/*
 * Binds rows of a mixed list: rota cards get dates, length, name, staff count and an in-progress
 * badge, and title rows get a date header. Shift cards are not bound here. The holder's type picks
 * the binding, so each position's item must match its holder.
 */
package features.shifts.ui

import android.view.View
import cyrevel.com.cyrevel.R
import app.util3.LocalDateFormats

class RotaListAdapter(private val onEmployeeClick: (String) -> Unit
) : BaseShiftRotaListAdapter() {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is RotaCardViewHolder -> holder.run {
                // The cast throws if the item at this position is not a RotaItemViewModel.
                val item = getItem(position) as RotaItemViewModel
                binding.run {
                    startDate.text = with(LocalDateFormats) { item.startDate.formatDateShortYear() }
                    endDate.text = with(LocalDateFormats) { item.endDate.formatDateShortYear() }
                    // duration picks the plural form and is also the number shown.
                    rotaLength.text = root.resources.getQuantityString(R.plurals.x_days, item.duration, item.duration)
                    startDayOfWeek.text = with(LocalDateFormats) { item.startDate.formatDateDefault() }
                    endDayOfWeek.text = with(LocalDateFormats) { item.endDate.formatDateDefault() }
                    rotaName.text = item.rotaName
                    activeValue.visibility = if(item.isInProgress) View.VISIBLE else View.GONE
                    staffCount.text = root.resources.getQuantityString(R.plurals.number_of_employees, item.employeeCount, item.employeeCount)
                 // Tapping the card passes the item's self link to the callback.
                 root.setOnClickListener { onEmployeeClick(item.selfLink) }
                }
            }
            is TitleViewHolder -> holder.run {
                val dateItem = getItem(position) as ShiftTitleViewModel
                binding.run {
                    titleText.text = with(LocalDateFormats) { dateItem.dateTime.toLocalDate().formatDateHeader() }
                }
            }
            is ShiftCardViewHolder -> {
                // shift cards have nothing to bind here
            }
        }
    }
}
