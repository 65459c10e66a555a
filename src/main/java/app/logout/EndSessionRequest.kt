/*
 * Carries the end-session URL that the launcher opens in a Custom Tab.
 */
package app.logout

class EndSessionRequest(
    idToken: String,
    val endSessionUrl: String,
)
