package app.absence.request2

import androidx.compose.runtime.internal.StabilityInferred
import app.absence.util.DurationChecks
import features.absence.common.domain.modelsV2.Duration
import features.absence.planned.domain.models.HolidayPeriod

/**
 * An assumed use of entitlement as part of an Absence request.
 */
@StabilityInferred(parameters = 0)
sealed class AbsenceDeduction(val amount: Int, open val duration: Duration?) {

    /**
     * Both properties have private setters, so they stay null unless set inside this class.
     */
    class PlannedDeduction protected constructor() : AbsenceDeduction(0, null) {
        var absenceId: String? = null
            private set
        var userId: String? = null
            private set
    }

    class HolidayDeduction protected constructor() : AbsenceDeduction(0, null) {
        var absenceId: String? = null
            private set
        var userId: String? = null
            private set
    }

    /**
     * Deduction from an already-existing [HolidayPeriod].
     */
    data class PeriodDeduction(
        val userId: String,
        val absenceId: String,
        val period: HolidayPeriod,
        override val duration: Duration
    ) : AbsenceDeduction(0, duration)

    /**
     * True when the duration is zero; a Planned or Holiday deduction with a null duration also
     * counts as a whole day.
     */
    val isWholeDay: Boolean get() = duration?.let { DurationChecks.isZero(it) } ?: true


}
