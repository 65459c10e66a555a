/*
 * Base screen for picking an absence duration in half-day steps, while the host activity owns the
 * stored values. Each picker step stands for 0.5 days: the value is multiplied out when saved or
 * shown and divided back when restored. onResume restores the value and shows the date range. The
 * value is saved on every change and again in onPause, always keyed by the subclass's
 * durationType.
 */
package features.absence.journey.common.ui

import android.os.Bundle
import android.view.View
import cyrevel.com.cyrevel.R
import com.shawnlin.numberpicker.NumberPicker
import common.ui.BaseFragment
import app.databinding.DaysPickerBinding
import features.absence.common.domain.models.Duration
import features.absence.common.domain.models.LocalDateRange
import features.rotas.rotaplus.shareable.viewBindings
import app.util3.LocalDateFormats.formatDateFullYear
import app.util3.NumberPickerFonts.setPickerFont

abstract class BaseDurationDaysFragment : BaseFragment(R.layout.fragment_duration_days) {

  private val binding by viewBindings(DaysPickerBinding::bind)
  /**
   * Size of one picker step in days; a value of 3 means 1.5 days and is shown as "1.5".
   */
  private val dayFraction: Float = 0.5f
  abstract val durationType: Int

  /**
   * Resolved on every access; an activity that does not implement Host throws
   * IllegalArgumentException.
   */
  private val host: Host
    get() = (activity as? Host
      ?: throw IllegalArgumentException("Host activity must implement BaseDurationDaysFragment.Host interface"))

  override fun onPause() {
    super.onPause()
    // Saves the picker value in days when the screen is left, so 5 steps is stored as 2.5.
    host.saveDuration(durationType, Duration.fromFloat(binding.daysPicker.value * dayFraction))
  }

  override fun onResume() {
    // The picker is then set from the stored duration. A stored zero, or the right-hand fold
    // branch, starts it at 1, which is half a day. Otherwise 2.0 days becomes 4 steps, and toInt
    // drops any remainder below a half.
    super.onResume()

    // initial state
    host.getDuration(durationType).fold(
      fnL = { binding.daysPicker.value = if (it.asFloat == 0.0f) 1 else (it.asFloat / dayFraction).toInt() },
      fnR = { binding.daysPicker.value = 1 }
    )

    // The date range is looked up with the same durationType key as the duration.
    with(host.getDateRange(durationType)) {
      binding.startDateTime.text = startDate.formatDateFullYear()
      binding.endDateTime.text = endDate.formatDateFullYear()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding) {
      host.getSubtitle()?.let { label.text = it }

      daysPicker.apply {
        setPickerFont(this, R.font.galano_grotesque)

        formatter = NumberPicker.Formatter { (it * dayFraction).toString() }

        // Each change is saved at once, so the host holds the latest value even before onPause.
        setOnValueChangedListener { _, _, newDays ->
          host.saveDuration(durationType, Duration.fromFloat(newDays * dayFraction))
        }
      }
    }
  }

  /**
   * The activity must implement this contract; each position argument receives the subclass's
   * durationType.
   */
  interface Host {
    fun getSubtitle(): String?
    fun getDuration(position: Int): Duration
    fun getDateRange(position: Int): LocalDateRange
    fun saveDuration(position: Int, duration: Duration)
  }

}
