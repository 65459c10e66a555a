package app.absence.request

import app.pay.PayEntry

/**
 * How the request form is laid out for one absence type and employee: which date and duration
 * controls show, what may be picked, and the reward preselected for overtime (null for none).
 */
data class AbsencePolicy(
    val visible: Boolean = true,
    val dayOptions: Boolean = false,
    val timeOptions: Boolean = false,
    val ongoingVisible: Boolean = false,
    val oneDay: Boolean = false,
    val conflictsVisible: Boolean = true,
    val canSelectFutureDates: Boolean = true,
    val canSelectPastDates: Boolean = true,
    val durationVisible: Boolean = false,
    val editable: Boolean = true,
    val dayType: Boolean = true,
    val reward: PayEntry? = null
)
