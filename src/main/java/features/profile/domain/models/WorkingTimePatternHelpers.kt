/*
 * Read a pattern's range bounds null-safely: a missing pattern or range gives LocalTime.MIN for a
 * start and LocalTime.MAX for an end.
 */
package features.profile.domain.models

import java.time.LocalTime

fun WorkingTimePattern?.endRangeEnd(): LocalTime = this?.end?.end ?: LocalTime.MAX
fun WorkingTimePattern?.startRangeEnd(): LocalTime = this?.start?.end ?: LocalTime.MAX
fun WorkingTimePattern?.endRangeStart(): LocalTime = this?.end?.start ?: LocalTime.MIN
fun WorkingTimePattern?.startRangeStart(): LocalTime = this?.start?.start ?: LocalTime.MIN
