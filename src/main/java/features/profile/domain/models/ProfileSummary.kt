/*
 * Carries an employee summary where only personalInfo is readable; the id and image URL stay
 * private.
 */
package features.profile.domain.models

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
class ProfileSummary(
    @Suppress("UNUSED_PARAMETER")
    private val employeeId: Int,
    val personalInfo: PersonalInfo,
    @Suppress("UNUSED_PARAMETER")
    private val profileImageUrl: String?
) : Serializable
