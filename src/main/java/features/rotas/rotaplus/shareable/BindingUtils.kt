/*
 * Helpers for inflating bindings under a ViewGroup and for converting between LocalDate and the
 * epoch milliseconds that MaterialDatePicker uses. Dates go to the picker through toEpochMillis or
 * toMillisRange and come back through getSelectedDate or getSelectedDateRange. Both directions
 * read millis at UTC, so a date survives the round trip unchanged.
 */
package features.rotas.rotaplus.shareable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import features.rotas.rotaplus.RotaDateRange
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

fun <T : ViewDataBinding> ViewGroup.inflateBinding(inflate: (LayoutInflater, ViewGroup?, Boolean) -> T): BindingViewHolder<T> {
    // Inflating with attachToRoot false leaves attaching the row to the RecyclerView, which adds
    // item views itself.
    return BindingViewHolder(inflate(LayoutInflater.from(context), this, false))
}

fun <T : ViewBinding> ViewGroup.inflateViewBinding(inflate: (LayoutInflater, ViewGroup?, Boolean) -> T): T {
    val binding = inflate(LayoutInflater.from(context), this, false)
    return binding
}

fun CalendarConstraints.Builder.setSelectedDate(selectedDate: LocalDate?) {
    val date = selectedDate ?: LocalDate.now()
    // Only the year and month are kept, so a selected day 17 opens the calendar at midnight UTC on
    // day 1 of that month; a null date uses today.
    val wallClockTime = LocalDateTime.of(date.year, date.monthValue, 1, 0, 0)
    val instant = wallClockTime.atZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC)).toInstant()
    setOpenAt(instant.toEpochMilli())
}

fun MaterialDatePicker<Long>.getSelectedDate(): LocalDate? {
    return selection?.let {
        Instant.ofEpochMilli(it).atZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC)).toLocalDate()
    }
}

fun MaterialDatePicker<androidx.core.util.Pair<Long, Long>>.getSelectedDateRange(): Pair<LocalDate, LocalDate>? {
    return selection?.let {
        // A missing start or end falls back to 0 millis, which converts to the epoch start date
        // instead of null.
        Instant.ofEpochMilli(it.first ?: 0L).atZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC))
            .toLocalDate() to
                Instant.ofEpochMilli(it.second ?: 0L).atZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC))
                    .toLocalDate()
    }
}

fun toEpochMillis(localDate: LocalDate): Long {
    // Seconds times 1000 gives the millis at UTC midnight, the same zone used when reading the
    // picker's selection back.
    return localDate.atStartOfDay(ZoneId.ofOffset("UTC", ZoneOffset.UTC)).toEpochSecond() * 1000
}

fun Pair<LocalDate, LocalDate>.toMillisRange(): androidx.core.util.Pair<Long, Long> {
    return androidx.core.util.Pair(toEpochMillis(first), toEpochMillis(second))
}

fun createRotaDateRange(start: LocalDate, end: LocalDate): RotaDateRange {
    return RotaDateRange(start, end)
}
