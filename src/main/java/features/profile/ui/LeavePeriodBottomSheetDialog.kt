/*
 * Shows leave periods in a dialog pinned to the bottom of the window, listing them in a
 * RecyclerView and marking the selected one with a check. The init block sets the layout and the
 * cancel button, so display can then find the list view. Each display call attaches a fresh
 * adapter and shows the dialog. Tapping a row passes that period to the caller's callback and then
 * dismisses the dialog.
 */
package features.profile.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import cyrevel.com.cyrevel.R
import leaveperiods.LeavePeriod
import app.util3.LocalDateFormats.formatDateFullYear

/**
 * SetTextI18n is suppressed because bind joins two formatted dates with a literal separator.
 */
@SuppressLint("SetTextI18n")
class LeavePeriodBottomSheetDialog(context: Context) : Dialog(context, R.style.MaterialDialogSheet) {

    fun display(
        selected: LeavePeriod,
        periods: List<LeavePeriod>,
        onItemSelected: (LeavePeriod) -> Unit
    ) {
        // Each call replaces the adapter, so the list holds only the periods from the latest call.
        findViewById<RecyclerView>(
            R.id.bottom_sheet
        ).adapter = PeriodAdapter(
            selected = selected,
            periods = periods,
            onItemSelected = {
                onItemSelected(it)
                dismiss()
            }
        )


        // The dialog's look and cancel button were already configured in init, so showing needs no
        // more setup.
        show()
    }

    private class PeriodViewHolder(view: View) :
        ViewHolder(view) {

        private val periodText = view.findViewById<TextView>(R.id.period)
        private val checkIcon = view.findViewById<TextView>(R.id.check)

        fun bind(period: LeavePeriod, selected: LeavePeriod) {
            // The range is shown as start - end, each formatted with the full-year date format.
            periodText.text = period.startDate.formatDateFullYear() +
                    " - " +
                    period.endDate.formatDateFullYear()
            // The periods are compared with == (equals), so a period equal to selected gets the
            // check even if it is a different instance.
            checkIcon.isVisible = period == selected
        }
    }

    private class PeriodAdapter(
        private val selected: LeavePeriod,
        private val periods: List<LeavePeriod>,
        val onItemSelected: (LeavePeriod) -> Unit,
    ) : Adapter<PeriodViewHolder>() {

        override fun getItemCount() = periods.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeriodViewHolder {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.view_leave_period_bottom_sheet,
                    parent,
                    false
                )
            return PeriodViewHolder(view)
        }

        override fun onBindViewHolder(holder: PeriodViewHolder, position: Int) {
            val item = periods[position]

            holder.bind(item, selected)

            // A new listener on every bind captures this position's item, so recycled holders
            // report the period they currently show.
            holder.itemView.setOnClickListener {
                onItemSelected(item)
            }
        }
    }

    /**
     * Runs at construction, before display can be called. MATCH_PARENT width and bottom gravity
     * make the sheet full-width along the bottom edge, and setCancelable lets the back key close
     * it.
     */
    init {
        setContentView(R.layout.leave_period_bottom_sheet)
        setCancelable(true)
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)

        findViewById<Button>(R.id.cancel_button).setOnClickListener {
            dismiss()
        }
    }
}
