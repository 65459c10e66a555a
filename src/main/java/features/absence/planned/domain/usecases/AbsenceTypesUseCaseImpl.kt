/*
 * Loads a user's absence types from AbsenceTypeRepository and reshapes the list in a map step
 * before emitting it.
 */
package features.absence.planned.domain.usecases

import absence.repository.AbsenceTypeRepository
import app.util3.ListFilters
import features.absence.common.domain.models.AbsenceType
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import javax.inject.Inject

/**
 *  Fetches the [AbsenceType]s for a user without furlough, sickness, lateness, unrecognized and
 *  TOIL types, sorted by name and then by ordinal.
 */
class AbsenceTypesUseCaseImpl @Inject constructor(
  private val absenceTypeRepository: AbsenceTypeRepository
) : AbsenceTypesUseCase {

  override fun getAbsenceTypes(userId: String): Single<List<AbsenceType>> {
    return absenceTypeRepository.fetchAbsenceTypes(userId)
      .map { it.sortAbsenceTypes() }
  }

  private fun List<AbsenceType>.sortAbsenceTypes(): List<AbsenceType> {
    // Removes five subclasses by type, then sorts twice. sortedBy is stable, so the final sort by
    // ordinal sets the order and the case-insensitive name sort only breaks ties. For example,
    // ordinals 2, 1, 1 with names b, C, a end up as a, C, b.
    return ListFilters.excludeInstancesOf(
      this,
      AbsenceType.Furlough::class,
      AbsenceType.Sickness::class,
      AbsenceType.Lateness::class,
      AbsenceType.Unrecognized::class,
      AbsenceType.Toil::class
    )
      .sortedBy { it.localName.lowercase(Locale.UK) }
      .sortedBy { it.ordinal }
  }
}
