package features.absence.sickness.domain

import features.absence.common.domain.modelsV2.BaseAbsence
import v8.p_2

interface SicknessSource {

    /**
     * guid identifies the person whose sickness is fetched.
     */
    fun getSickness(guid: String): p_2<BaseAbsence.Sickness>

    fun getSicknessAbsence(guid: String, absenceId: Int): p_2<BaseAbsence.Sickness>
}
