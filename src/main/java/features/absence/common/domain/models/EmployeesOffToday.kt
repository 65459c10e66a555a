/*
 * Holds today's counts of absent, late, furloughed and other absent users, read by Gson from the
 * JSON keys given in SerializedName.
 */
package features.absence.common.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmployeesOffToday(
    @SerializedName("usersAbsentToday") val absentCount: Int,
    @SerializedName("usersLateToday") val lateCount: Int,
    @SerializedName("usersFurloughedToday") val furloughCount: Int,
    @SerializedName("otherAbsencesToday") val otherCount: Int
) : Serializable
