/*
 * Carries the version-support result that loadInitResult produces after login.
 */
package features.oauth2.ui

class AccountState(val active: Boolean)
