/*
 * Card view that shows counts of absent, late and other employees for a given date, plus a
 * furlough count that appears only when it is non-zero. The binding is created in onFinishInflate,
 * so bind must only be called on an instance inflated from a layout. In the layout editor the card
 * fills itself with sample values and a null listener, so taps there do nothing.
 */
package features.summarycards.ui

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import common.ui.hide
import common.ui.show
import app.databinding.AbsenceSummaryBinding
import features.absence.common.domain.models.EmployeesOffToday
import java.time.LocalDate
import app.util3.LocalDateFormats.formatDateWithWeekday
import app.util3.LocalDateFormats

class AbsentTodayCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Assigned in onFinishInflate; because the property is lateinit, calling bind before inflation
     * finishes throws.
     */
    private lateinit var binding: AbsenceSummaryBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = AbsenceSummaryBinding.bind(this)
        // Sample data for the layout preview
        if (isInEditMode) {
            bind(
                today = EmployeesOffToday(2, 3, 20, 5),
                date = LocalDate.now(),
                listener = null
            )
        }
    }

    fun bind(
        today: EmployeesOffToday,
        date: LocalDate,
        listener: SummaryCardActionListener?
    ) {
        binding.cardHeader.todaysSummaryDate.text = date.formatDateWithWeekday()
        binding.absentNumber.text = today.absentCount.toString()
        binding.lateNumber.text = today.lateCount.toString()
        binding.otherNumber.text = today.otherCount.toString()

        // A zero furlough count hides the icon, label and number together, and a later bind with a
        // non-zero count shows all three again.
        if (today.furloughCount == 0) {
            hide(binding.furloughIcon, binding.furloughText, binding.furloughNumber)
        } else {
            binding.furloughNumber.text = today.furloughCount.toString()
            show(binding.furloughIcon, binding.furloughText, binding.furloughNumber)
        }

        binding.absentTodayCard.setOnClickListener {
            listener?.onAction(SummaryCardAction.OPEN_PLANNER_CALENDAR)
        }

        binding.absenceNumbers.setOnClickListener {
            listener?.onAction(SummaryCardAction.OPEN_PLANNER_CALENDAR)
        }
    }
}
