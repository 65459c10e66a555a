/*
 * Holds a person's id, image URL and first and last names as private values, with hand-written
 * value equality over all four fields, so two instances with the same data count as equal.
 */
package features.absence.common.domain.modelsV2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class SimpleProfile(
    private val id: String,
    private val imageUrl: String,
    private val firstName: String,
    private val lastName: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleProfile) return false
        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false

        return true
    }

    /**
     * Combines the same four fields with the usual multiplier of 31, so equal profiles always give
     * equal hash codes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        return result
    }

    /**
     * Every field appears in the text, including the image URL.
     */
    override fun toString(): String {
        return "SimpleProfile" +
                "(id=$id, imageUrl=$imageUrl, firstName=$firstName, lastName=$lastName)"
    }
}
