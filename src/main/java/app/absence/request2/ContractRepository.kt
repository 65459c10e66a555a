package app.absence.request2

import features.profile.domain.models.Contract
import v8.p_2

/**
 * Interface describing the repository for the contract of a user
 */
interface ContractRepository {
    /**
     * Takes the user id as a String.
     */
    fun getContract(userId: String): p_2<Contract>
}
