/*
 * Carries a failed login's reason and cause; an unsupported version is the only reason.
 */
package features.account.domain

/**
 * The failed login outcome: why it failed and the error that describes it.
 */
data class LoginFailed(
    val reason: Reason,
    val error: Throwable,
) : LoginResult() {

    enum class Reason {
        VERSION_UNSUPPORTED
    }
}
