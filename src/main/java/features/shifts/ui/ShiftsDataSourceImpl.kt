/*
 * Injectable ShiftsDataSource that forwards getShifts straight to ShiftsSource, with no caching,
 * mapping or error handling.
 */
package features.shifts.ui

import features.shifts.domain.Shift
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single
import app.rota.shifts.ShiftsSource

class ShiftsDataSourceImpl @Inject constructor(
  private val repository: ShiftsSource
) : ShiftsDataSource {
  override fun getShifts(): Single<List<Shift>> {
    return repository.getShifts()
  }
}
