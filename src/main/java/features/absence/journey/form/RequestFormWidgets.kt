package features.absence.journey.form

import android.view.View
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.journey.form.widgets.AbsencePickerView2
import features.absence.journey.form.widgets.DateTimeSelectionView
import features.absence.journey.form.widgets.DurationSelectionView
import features.rotas.rotaplus.shareable.bindVisibleWhen
import java.time.LocalDate
import java.time.LocalTime

/*
 * Form-level operations on the request form's widgets, written on the widgets' public members.
 */

/**
 * Sets the start date. An end that is unset or before the new start moves to the start, so the
 * range stays in order.
 */
internal fun DateTimeSelectionView.setStartDate(date: LocalDate) {
    val end = localDates.second
    setLocalDatesFromPair(date to if (end.isBefore(date)) date else end)
}

/**
 * Sets the end date. A start that is unset or after the new end moves to the end.
 */
internal fun DateTimeSelectionView.setEndDate(date: LocalDate) {
    val start = localDates.first
    setLocalDatesFromPair((if (start == LocalDate.MIN || start.isAfter(date)) date else start) to date)
}

internal fun DateTimeSelectionView.setStartTime(time: LocalTime) {
    timeRange = time to timeRange.second
}

internal fun DateTimeSelectionView.setEndTime(time: LocalTime) {
    timeRange = timeRange.first to time
}

/**
 * Either side may be null; the widget turns a missing side into a zero of its current type.
 */
@Suppress("UNCHECKED_CAST")
internal fun DurationSelectionView.setDurations(durations: Pair<Duration?, Duration?>) {
    applyDurations(durations as Pair<Duration, Duration>)
}

/**
 * A custom duration lets the user edit the duration fields. A selection whose flag is set also
 * fills both fields with its duration.
 */
internal fun DurationSelectionView.setCustomDuration(custom: Boolean, selection: Pair<Boolean, Duration?>? = null) {
    setEditable(custom)
    selection?.takeIf { it.first }?.second?.let { setDurations(it to it) }
}

/**
 * Back to the unrecognised type with no absence, which the view model ignores.
 */
internal fun AbsencePickerView2.clear() {
    selected = AbsenceType.Unrecognized to null as BaseAbsence?
}

/**
 * Null counts as hidden.
 */
internal fun bindVisible(view: View, visible: Boolean?) {
    bindVisibleWhen(view, visible == true)
}
