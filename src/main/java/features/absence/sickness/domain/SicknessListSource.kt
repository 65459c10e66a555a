package features.absence.sickness.domain

import v8.p_2
import java.time.LocalDate

interface SicknessListSource {

    /**
     * Returns one page starting at start, with its total duration.
     */
    fun getSicknesses(id: Int, start: LocalDate): p_2<SicknessListWithDuration>
}
