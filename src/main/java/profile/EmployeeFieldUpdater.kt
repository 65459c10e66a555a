/*
 * Contract for writing an employee's right-to-work data. The nested implementation forwards the id
 * and value to the profile API's right-to-work update and returns its Completable unchanged.
 */
package profile

import app.profile.ProfileApi2
import features.profile.domain.models.RightToWork
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable

interface EmployeeFieldUpdater {
    fun updateEmployeeField(id: String, rightToWork: RightToWork): Completable

    class EmployeeFieldUpdaterImpl @Inject constructor(private val api: ProfileApi2) :
        EmployeeFieldUpdater {
        override fun updateEmployeeField(id: String, rightToWork: RightToWork): Completable =
            api.updateRightToWork(id, rightToWork)
    }
}
