/*
 * Turns a LocalDateTime into an OffsetDateTime by resolving it in a zone. The extension, the plain
 * function and the no-argument form all end in the same atZone call.
 */
package datetime

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * Places the local date-time in the given zone (the device zone by default) and keeps the offset
 * that zone has at that moment.
 */
fun LocalDateTime.toOffsetDateTime(zoneId: ZoneId = ZoneId.systemDefault()): OffsetDateTime =
    atZone(zoneId).toOffsetDateTime()

/**
 * Gives Java a static name distinct from the extension, which compiles to the same two-parameter
 * signature.
 */
@JvmName("toOffsetDateTimeFun")
fun toOffsetDateTime(localDateTime: LocalDateTime, zoneId: ZoneId): OffsetDateTime =
    localDateTime.toOffsetDateTime(zoneId)

/**
 * Same as toOffsetDateTime with the device zone.
 */
fun LocalDateTime.toOffsetDateTimeDefault(): OffsetDateTime = toOffsetDateTime(ZoneId.systemDefault())
