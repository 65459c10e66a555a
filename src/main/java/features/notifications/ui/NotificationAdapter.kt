/*
 * Shows NotificationVmo items in a RecyclerView, with ListAdapter diffing each submitted list on a
 * background thread through NotificationDiffCallback. Each bind fills one row from the item's
 * notification and employee. A tap reports the row's current adapter position to onItemClick, so
 * the caller looks up the item itself.
 */
package features.notifications.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R
import app.databinding.NotificationItemBinding
import common.ui.setTextColorRes
import common.ui.setTypefaceRes
import features.notifications.ui.NotificationAdapter.NotificationViewHolder
import features.pushmessages.domain.NotificationType
import features.rotas.rotaplus.shareable.inflateViewBinding
import app.util3.LocalDateFormats.formatDateFooter
import app.util3.LocalTimeFormats.formatTimeDefault

class NotificationAdapter(private val onItemClick: (notificationPosition: Int) -> Unit) :
        ListAdapter<NotificationVmo, NotificationViewHolder>(NotificationDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = parent.inflateViewBinding(NotificationItemBinding::inflate)
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = getItem(position)

        with(holder.binding) {
            employeeName.setTypefaceRes(R.font.galano_grotesque)

            // Reset on every bind because a recycled row may still show an earlier item's time;
            // the time is shown again only when it is non-null.
            this.absenceTime.visibility = View.GONE
            item.notification.time?.let { time ->
                this.absenceTime.visibility = View.VISIBLE
                this.absenceTime.text = time.formatTimeDefault()
            }

            // A null date sets null text, which clears the row's date.
            this.absenceDate.text = item.notification.date?.formatDateFooter()

            this.message.text = item.notification.message

            this.icon.text = root.context.getString(item.notification.type.icon)

            val requesterId = item.notification.employeeId
            val approverId = item.notification.sentByUserId

            // If the sender is the employee the notification is about, the type's display name is
            // shown. Otherwise the employee's full name is shown, falling back to the display name
            // when either is null. For example, 5 and 5 gives the display name; 5 and null does
            // not match.
            val name = when(requesterId == approverId) {
                true -> root.context.getString(item.notification.type.displayName)
                else -> item.employee?.name?.fullName ?: root.context.getString(item.notification.type.displayName)
            }
            employeeName.text = name

            // Both branches set the colours, so a recycled row never keeps a company alert's
            // orange.
            when (item.notification.type) {
                NotificationType.COMPANY_ALERT -> {
                    employeeName.setTextColorRes(R.color.orange)
                    icon.setTextColorRes(R.color.orange)
                }
                else -> {
                    employeeName.setTextColorRes(android.R.color.black)
                    icon.setTextColorRes(R.color.Blue1)
                }
            }

            // The position is read when the row is tapped, so it stays current if items move
            // without a rebind.
            root.setOnClickListener {
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onItemClick.invoke(currentPosition)
                }
            }
        }
    }

    class NotificationViewHolder(val binding: NotificationItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class NotificationDiffCallback : DiffUtil.ItemCallback<NotificationVmo>() {

        override fun areItemsTheSame(oldItem: NotificationVmo, newItem: NotificationVmo): Boolean {
            // Rows match by guid, so a changed notification with the same guid is treated as an
            // update.
            return oldItem.notification.guid == newItem.notification.guid
        }

        override fun areContentsTheSame(oldItem: NotificationVmo, newItem: NotificationVmo): Boolean {
            // Uses NotificationVmo's equals, and any difference rebinds that row.
            return oldItem == newItem
        }
    }
}
