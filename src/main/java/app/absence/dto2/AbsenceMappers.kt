/*
 * Maps a balances response onto the domain AbsencePolicy: the paid figures become durations, the
 * toil figures become limits, and the pending count is carried over as is.
 */
package app.absence.dto2

import app.absence.dto.HoursMinutesDto
import app.absence.policy.AbsenceDurations
import app.absence.policy.AbsenceLimits
import app.absence.policy.AbsencePolicy
import features.absence.common.domain.modelsV2.Duration

fun BalancesDto.toDomainBalances(): AbsencePolicy {
    // A missing hours or minutes value counts as zero, so hours null and minutes 30 gives 0 hours
    // 30 minutes.
    fun toDuration(dto: HoursMinutesDto): Duration =
        Duration.ofHoursAndMinutes(dto.hours ?: 0, dto.minutes ?: 0)
    // Reading paid, toil or pending throws UninitializedPropertyAccessException when the JSON
    // lacked that key, because Gson leaves an absent lateinit field unset.
    return AbsencePolicy(
        durations = AbsenceDurations(
            awaiting = toDuration(this.paid.awaiting),
            processed = toDuration(this.paid.processed),
            logged = toDuration(this.paid.logged),
        ),
        limits = AbsenceLimits(
            balance = toDuration(this.toil.balance),
            used = toDuration(this.toil.used),
            logged = toDuration(this.toil.logged),
        ),
        pending = this.pending.count
    )
}
