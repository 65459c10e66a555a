/*
 * Turns an access token into an API URL, delivered as an RxJava Single.
 */
package app.auth3

import io.reactivex.rxjava3.core.Single

interface ApiUrlExtractor {
    fun extractApiUrl(accessToken: String): Single<String>
}
