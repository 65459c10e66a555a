package app.logout

import v8.p_2

/**
 * Supplies the end-session request used to build the logout URL.
 */
interface EndSessionUrlSource {
    fun getEndSessionRequest(): p_2<EndSessionRequest>
}
