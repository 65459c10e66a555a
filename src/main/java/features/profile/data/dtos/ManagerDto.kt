package features.profile.data.dtos

import com.google.gson.annotations.SerializedName

/**
 * One entry of an employee's managers collection.
 */
class ManagerDto(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("firstName")
    val firstName: String = "",
    @SerializedName("lastName")
    val lastName: String = "",
    @SerializedName("roleId")
    val roleId: Int = 0,
) {
    /**
     * First and last name joined by a space, without a stray space when one is missing.
     */
    val name: String
        get() = listOf(firstName, lastName).filter { it.isNotEmpty() }.joinToString(" ")
}
