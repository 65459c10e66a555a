package app.absence.request2

import features.profile.domain.models.Contract
import io.reactivex.rxjava3.core.Single

/**
 * Interface describing the repository for the contract of a user
 */
interface ContractRepository {
    /**
     * Takes the user id as a String.
     */
    fun getContract(userId: String): Single<Contract>
}
