/*
 * Holds an absence period with an optional pay entry and a note.
 */
package absence.mapping

import app.pay.PayEntry
import java.time.LocalDateTime

class AbsenceRecord(val start: LocalDateTime, val end: LocalDateTime, val extras: PayEntry?, val note: String)
