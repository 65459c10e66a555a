package app.absence.data

import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.sickness.domain.SicknessListWithDuration
import java.time.LocalDate
import v8.p_2

interface AbsenceRemoteSource {
    /**
     * Each call returns a p_2 stream of the mapped result.
     */
    fun getSickness(href: String): p_2<BaseAbsence.Sickness>
    fun getSicknessByDate(date: String, userId: Int): p_2<BaseAbsence.Sickness>
    fun getSicknessPage(userId: Int, date: LocalDate): p_2<SicknessListWithDuration>
    /**
     * The Triple holds start, end, and whether the absence is ongoing.
     */
    fun updateAbsence(
        userId: String,
        range: Triple<Absence.Point, Absence.Point, Boolean>,
        duration: Duration?,
        description: String
    ): p_2<String>
}
