/*
 * Contract for loading shifts once as an RxJava Single.
 */
package features.shifts.ui

import features.shifts.domain.Shift
import io.reactivex.rxjava3.core.Single

interface ShiftsDataSource {
  fun getShifts(): Single<List<Shift>>
}
