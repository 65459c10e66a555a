package app.auth3

import com.auth0.android.jwt.JWT
import io.reactivex.rxjava3.core.Single

/**
 * Takes the address from a claim in the decoded JWT.
 */
class JwtApiUrlExtractor : ApiUrlExtractor {

    override fun extractApiUrl(accessToken: String): Single<String> {
        val apiUrl = JWT(accessToken).getClaim("cyrevel_api_url").asString()
        // Drops the first eight characters (the URL scheme prefix) from the claim value; a missing
        // claim gives an empty string.
        return Single.just(apiUrl?.substring(8) ?: "")
    }
}
