/*
 * Serializable weekly working time, kept both as hours plus minutes and as totalMinutes.
 */
package features.profile.domain.models

import java.io.Serializable

data class WorkingWeek(
    val hours: Int,
    val minutes: Int,
    val totalMinutes : Int,
) : Serializable
