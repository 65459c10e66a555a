/*
 * Holds the editable, serializable state of one sickness absence for a user: its start and
 * optional end points, duration, fit-note flags and attached documents. The isOngoing setter keeps
 * start and end consistent, and the derived getters turn the optional end into concrete dates,
 * with effectiveEndDate and effectiveEnd falling back to the later of start and today when there
 * is no end.
 */
package features.absence.sickness.domain

import android.content.Context
import date.util.LocalDateUtils.maxDate
import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.DayOption
import features.absence.common.domain.models.HalLinks
import features.absence.sickness.document.data.MedicalDocument
import features.absence.sickness.ui.SicknessFormatter
import features.profile.domain.models.EmbeddedShortProfile
import java.io.Serializable
import java.time.LocalDate

class Sickness(
    val userId: Int
) : Serializable {

    var embeddedShortProfile = EmbeddedShortProfile()
    var start = AbsencePoint.today()
    var end: AbsencePoint? = null
    var description: String? = null
    var isOngoing = true
        set(value) {
            field = value
            if (value) {
                val today = LocalDate.now()
                if (start.localDate.isAfter(today)) {
                    start = AbsencePoint.today()
                }
                end = null
            } else if (end == null) {
                end = start
            }
        }
    var duration: Float = 0f
        get() = if (isOngoing) 0F else field
    private var hasDuration: Boolean = false

    var estimatedEnd: LocalDate? = null
    var fitNoteRequired = false
    var localName = ""
    var hasDocument = false
    private var absenceId = -1
    var guid: String = ""
    var documents: List<MedicalDocument> = emptyList()
    var links = HalLinks()
    var hasStartAndEndOption = true

    val absenceIdString: String
        get() = absenceId.toString()

    val isPastSickness: Boolean
        get() {
            val endLocalDate = end?.fold({ it.date }, { it.toLocalDate() })
            return endLocalDate != null && endLocalDate.isBefore(LocalDate.now())
        }

    val endDayOption: DayOption
        get() = end?.dayOption ?: DayOption.FULL_DAY

    val endLocalDate: LocalDate?
        get() = end?.fold({ it.date }, { it.toLocalDate() })

    /**
     * Example: with no end and a start three days ahead, this is the start date; with a past start
     * it is today.
     */
    val effectiveEndDate
        get() = endLocalDate ?: maxDate(startLocalDate, LocalDate.now())

    val effectiveEnd
        get() = end ?: AbsencePoint.forDate(effectiveEndDate, DayOption.FULL_DAY)

    val startDate: LocalDate
        get() = start.localDate

    val startDayOption: DayOption
        get() = start.dayOption

    val startLocalDate: LocalDate
        get() = start.localDate

    fun getDisplayText(context: Context): String =
        SicknessFormatter.formatSickness(this, context)
}
