/*
 * Declares how to fetch a user's sicknesses and their duration from a start date.
 */
package features.absence.sickness.domain

import io.reactivex.rxjava3.core.Single
import java.time.LocalDate

interface SicknessListSource {

    fun getSicknesses(id: Int, start: LocalDate): Single<SicknessListWithDuration>
}
