package app.employees.api

import com.google.gson.annotations.SerializedName

/**
 * Teams embedded in an employee.
 */
class TeamsEmbedded(
    @SerializedName("http://api.cyrevel.com/rels/team")
    val teams: List<TeamDto> = emptyList(),
)
