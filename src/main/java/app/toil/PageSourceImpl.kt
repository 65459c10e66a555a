/*
 * Turns the overtime types from ToilService into number-and-label pairs, mapping each rate with
 * toPair.
 */
package app.toil

import absence.models.PaidDto
import absence.models.toPair
import app.toil.repository.ToilService
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class PageSourceImpl @Inject constructor(
    private val repository: ToilService
) : PageSource {

    override fun loadPages(url: String): Single<List<Pair<Float, String>>> {
        return repository.fetchOvertimeTypes().map(::mapToItems)
    }

    /**
     * A null paid block or null rates gives an empty list.
     */
    private fun mapToItems(dto: PaidDto): List<Pair<Float, String>> =
        dto.paid?.rates.orEmpty().map {
            toPair(it)
        }

}
