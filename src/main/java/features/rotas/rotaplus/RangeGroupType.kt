/*
 * Groups shifts by time range, and each range maps to the string resource for its section title.
 */
package features.rotas.rotaplus

import androidx.annotation.StringRes
import cyrevel.com.cyrevel.R

enum class RangeGroupType {
    Today,
    Upcoming,
    FurtherAhead,
    Past;

    @StringRes
    fun getTitleRes(): Int = when (this) {
        Today -> R.string.Today
        Upcoming -> R.string.Upcoming_next_28_days
        FurtherAhead -> R.string.further_ahead
        Past -> R.string.Past_shifts
    }
}
