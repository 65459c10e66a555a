/*
 * Declares one method that emits an access token asynchronously through an RxJava Single.
 */
package app.auth3

import io.reactivex.rxjava3.core.Single

interface AccessTokenProvider {
    fun getAccessToken(): Single<String>
}
