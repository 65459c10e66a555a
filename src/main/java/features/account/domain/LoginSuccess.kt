/*
 * The successful login outcome, carrying user id, role description, company id and country.
 */
package features.account.domain

data class LoginSuccess(
    val userId: Int,
    val userRoleDescription: String,
    val companyId: Int,
    val userCountry: String,
) : LoginResult()
