/*
 * Supplies PushRegistration's unregisterToken Completable as the result, adding no scheduling or
 * error handling.
 */
package absence.notification

import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import push.registration.PushRegistration

class AbsenceResultProviderImpl @Inject constructor(private val source: PushRegistration)
    : AbsenceResultProvider {

    override fun getCompletable(): Completable {
        return source.unregisterToken()
    }
}
