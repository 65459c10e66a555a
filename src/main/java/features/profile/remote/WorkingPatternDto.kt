/*
 * Describes a working pattern by id and name, plus weekly working days and hours. Every field is
 * nullable, so each can be absent on its own.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName

class WorkingPatternDto {
    @SerializedName("id")
    val id: Int? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("workingDaysPerWeek")
    val workingDaysPerWeek: Int? = null

    @SerializedName("hoursPerWeek")
    val hoursPerWeek: Double? = null
}
