/*
 * Serves single sicknesses by delegating directly to the absence remote source, looked up either
 * by GUID alone or by GUID plus absence id.
 */
package features.absence.sickness.domain

import app.absence.data.AbsenceRemoteSource
import javax.inject.Inject

class SicknessRemoteSource @Inject constructor(
    private val absenceApi: AbsenceRemoteSource
) : SicknessSource {

    override fun getSickness(guid: String) =
        absenceApi.getSickness(guid)

    override fun getSicknessAbsence(guid: String, absenceId: Int) =
        absenceApi.getSicknessByDate(guid, absenceId)
}
