/*
 * A short person summary whose vals have no initializers, so each constructor must assign all five
 * of them.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName

class PersonSummaryDto {
    @SerializedName("firstName")
    val firstName: String

    @SerializedName("lastName")
    val lastName: String

    @SerializedName("profileImageUrl")
    val profileImageUrl: String

    @SerializedName("id")
    val id: Int

    /**
     * The property name matches the JSON key "hasWorkingTimePattern".
     */
    @SerializedName("hasWorkingTimePattern")
    val hasWorkingTimePattern: Boolean

    /**
     * Placeholder values: empty strings, id -1 and no working-time pattern. Values read from JSON
     * replace these field by field.
     */
    constructor() {
        firstName = ""
        lastName = ""
        profileImageUrl = ""
        id = -1
        hasWorkingTimePattern = false
    }

    /**
     * Sets all five fields from explicit arguments without any checks.
     */
    constructor(
        firstName: String,
        lastName: String,
        profileImageUrl: String,
        id: Int,
        hasWorkingTimePattern: Boolean
    ) {
        this.firstName = firstName
        this.lastName = lastName
        this.profileImageUrl = profileImageUrl
        this.id = id
        this.hasWorkingTimePattern = hasWorkingTimePattern
    }
}
