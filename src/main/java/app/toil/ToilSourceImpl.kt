/*
 * Passes each call straight to ToilRepository. An AbsenceSpan goes to submitTakenToil and an
 * AbsenceRecord to submitOvertime, and the repository's Single is returned unchanged.
 */
package app.toil

import absence.mapping.AbsenceRecord
import absence.mapping.AbsenceSpan
import app.toil.repository.ToilRepository
import features.absence.toil.domain.Toil
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class ToilSourceImpl @Inject constructor(
    private val repository: ToilRepository
) : ToilSource {

    /**
     * No caching or mapping happens here; repository errors reach the subscriber as they are.
     */
    override fun loadToil(userId: Int, absence: AbsenceSpan): Single<Toil> {
        return repository.submitTakenToil(userId, absence)
    }

    override fun loadToilFor(userId: Int, event: AbsenceRecord): Single<Toil> {
        return repository.submitOvertime(userId, event)
    }

}
