/*
 * Delegates to the repository's getPendingLieu as is, adding no caching, mapping or scheduling;
 * callers invoke the instance like a function.
 */
package app.toil

import app.toil.repository.ToilRepository
import features.absence.toil.domain.Toil
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * TOIL requests that are waiting for approval.
 */
class ToilUseCase @Inject constructor(
    private val repository: ToilRepository
) {
    operator fun invoke(): Single<List<Toil>> = repository.getPendingLieu()
}
