/*
 * Shows three toggle buttons as filters and reports each change through onFilterChanged. The
 * report holds the new checked value, the index of the toggle that changed (0 to 2) and a
 * FilterStates snapshot of all three. setUp takes exactly three initial states, in toggle order.
 */
package features.shifts.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FilterViewBinding

class FilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private val binding = FilterViewBinding.inflate(LayoutInflater.from(context), this, true)

    var onFilterChanged: (Boolean, Int, FilterStates) -> Unit = {_,_,_->}

    fun setUp(filterStates: List<Boolean>) {
        // Any other size throws before a toggle is touched, because the list is read by index 0 to
        // 2.
        if(filterStates.size != 3) throw java.lang.Exception("You must provide 3 filterStates")
        val toggleButtons = listOf(
            binding.filter1,
            binding.filter2,
            binding.filter3,
        )
        toggleButtons.forEachIndexed { index, toggleButton ->
            toggleButton.apply {
                // The initial state is set before the listener is attached, so restoring saved
                // states does not fire onFilterChanged.
                isChecked = filterStates[index]
                setOnCheckedChangeListener { _, isChecked ->
                    // At least one filter must stay checked; otherwise the change is reverted
                    if (toggleButtons.any { it.isChecked }) binding.run {
                        // Example: with filters 1 and 2 on, unchecking filter 2 calls
                        // onFilterChanged(false, 1, FilterStates(true, false, false)).
                        onFilterChanged(isChecked, index, FilterStates(
                        filter1.isChecked,
                        filter2.isChecked,
                        filter3.isChecked
                    )) } else toggleButton.isChecked = !toggleButton.isChecked
                }
            }
        }
    }
}
