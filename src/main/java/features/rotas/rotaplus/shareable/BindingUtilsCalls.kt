/*
 * Forwards to top-level and extension helpers of this package, so code that cannot call Kotlin
 * extensions directly can reach them as plain methods on BindingUtils. Each member passes its
 * arguments on and adds no logic of its own.
 */
package features.rotas.rotaplus.shareable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import features.rotas.rotaplus.RotaDateRange
import java.time.LocalDate

/**
 * The binding and date picker helpers of BindingUtils.kt, callable as BindingUtils.x(receiver, ...).
 */
object BindingUtils {
    fun <T : ViewDataBinding> inflateBinding(
        parent: ViewGroup,
        inflate: (LayoutInflater, ViewGroup?, Boolean) -> T
    ): BindingViewHolder<T> = parent.inflateBinding(inflate)

    fun <T : ViewBinding> inflateViewBinding(
        parent: ViewGroup,
        inflate: (LayoutInflater, ViewGroup?, Boolean) -> T
    ): T = parent.inflateViewBinding(inflate)

    fun setSelectedDate(builder: CalendarConstraints.Builder, selectedDate: LocalDate?) =
        builder.setSelectedDate(selectedDate)

    fun getSelectedDate(picker: MaterialDatePicker<Long>): LocalDate? = picker.getSelectedDate()

    /**
     * The picker holds an androidx Pair of millis, and the result comes back as a Kotlin Pair of
     * dates or as null.
     */
    fun getSelectedDateRange(
        picker: MaterialDatePicker<androidx.core.util.Pair<Long, Long>>
    ): Pair<LocalDate, LocalDate>? = picker.getSelectedDateRange()

    /**
     * The name is qualified because an unqualified call here would resolve to this member itself
     * and recurse forever; the same holds for createRotaDateRange.
     */
    fun toEpochMillis(localDate: LocalDate): Long =
        features.rotas.rotaplus.shareable.toEpochMillis(localDate)

    fun toMillisRange(range: Pair<LocalDate, LocalDate>): androidx.core.util.Pair<Long, Long> =
        range.toMillisRange()

    fun createRotaDateRange(start: LocalDate, end: LocalDate): RotaDateRange =
        features.rotas.rotaplus.shareable.createRotaDateRange(start, end)
}
