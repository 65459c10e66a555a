/*
 * Extension helpers that format LocalDateTime with English patterns, split it into an
 * AbsencePoint, and attach a zone offset.
 */
package app.util3

import features.absence.common.domain.models.AbsencePoint
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

object LocalDateTimeFormats {

    /** Format: E, d MMM yy, HH:mm (e.g. Tue, 21 Sep 19, 14:00) */
    fun LocalDateTime.formatDateTimeShort(): String =
        format(DateTimeFormatter.ofPattern("E, d MMM yy, HH:mm", Locale.ENGLISH))

    fun LocalDateTime.formatDateTimeDefault(): String =
        format(DateTimeFormatter.ofPattern("", Locale.ENGLISH))

    fun LocalDateTime.formatDateTimeCaption(): String =
        format(DateTimeFormatter.ofPattern("", Locale.ENGLISH))

    fun LocalDateTime.formatDateTimeTitle(): String =
        format(DateTimeFormatter.ofPattern("", Locale.ENGLISH))

    /**
     * The date part and the time part are passed separately to AbsencePoint.forLocalDateTime.
     */
    fun LocalDateTime.toAbsencePoint(): AbsencePoint =
        AbsencePoint.forLocalDateTime(toLocalDate(), toLocalTime())

    /**
     * atZone resolves the local time in the zone. A time that falls in a daylight-saving gap is
     * shifted later by the length of the gap.
     */
    fun LocalDateTime.toOffsetDateTime2(zone: ZoneId = ZoneId.systemDefault()): OffsetDateTime =
        atZone(zone).toOffsetDateTime()
}
