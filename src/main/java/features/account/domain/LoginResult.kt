/*
 * Declares the sealed base type that login outcomes such as LoginSuccess extend.
 */
package features.account.domain

sealed class LoginResult
