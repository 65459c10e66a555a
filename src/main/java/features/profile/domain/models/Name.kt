/*
 * Serializable person name in four parts, each empty by default.
 */
package features.profile.domain.models

import java.io.Serializable

data class Name(
    val title:String = "",
    val first:String = "",
    val middle:String = "",
    val last:String = ""
) : Serializable {
    /**
     * Joins only first and last with one space, leaving out title and middle, so an empty last
     * name leaves a trailing space, e.g. "Jo ".
     */
    val fullName: String
        get() = "$first $last"

    override fun toString(): String {
        return fullName
    }
}
