/*
 * Contract and nested implementation for fetching right-to-work values for an id, gated by locale.
 */
package profile

import app.profile.ProfileApi2
import features.profile.domain.models.RightToWork
import javax.inject.Inject
import io.reactivex.rxjava3.core.Maybe

interface LocalizedValueProvider {

    fun getLocalizedValues(id: String, locale: String): Maybe<RightToWork>

    class LocalizedValueProviderImpl @Inject constructor(private val api: ProfileApi2) :
        LocalizedValueProvider {
        override fun getLocalizedValues(id: String, locale: String): Maybe<RightToWork> =
            if (locale == "en-gb") {
                api.getRightToWork(id).toMaybe()
            } else {
                Maybe.empty()
            }
    }
}
