/*
 * Holds one team from an employee's embedded teams, which toTeam maps.
 */
package app.employees.api

import com.google.gson.annotations.SerializedName

class TeamDto {

    @SerializedName("id")
    var id: Int = 0
        private set

    @SerializedName("name")
    var name: String? = null
        private set
}
