/*
 * Use case interface with an injectable Impl that returns pending TOIL from ToilRepository.
 */
package toil

import app.toil.repository.ToilRepository
import features.absence.toil.domain.Toil
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Supplies the TOIL requests that are still waiting for approval.
 */
interface ToilUseCase {
    operator fun invoke(): Single<List<Toil>>

    class Impl @Inject constructor(
        private val repository: ToilRepository
    ) : ToilUseCase {
        // Passes getPendingLieu through unchanged, errors included.
        override fun invoke(): Single<List<Toil>> = repository.getPendingLieu()
    }
}
