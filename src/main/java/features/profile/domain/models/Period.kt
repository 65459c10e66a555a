/*
 * Serializable length of time, an amount in a unit such as hours, days or weeks; the amount is not
 * range-checked.
 */
package features.profile.domain.models

import java.io.Serializable

data class Period(
    val amount: Int,
    val unit: PeriodUnit
) : Serializable
