/*
 * Holds an absence period with its duration and a note.
 */
package absence.mapping

import features.absence.common.domain.modelsV2.Duration
import java.time.LocalDateTime

class AbsenceSpan(val start: LocalDateTime, val end: LocalDateTime, val duration: Duration, val note: String)
