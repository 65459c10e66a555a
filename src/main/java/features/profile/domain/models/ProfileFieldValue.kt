package features.profile.domain.models

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

/**
 * Used to represent a field which is visible on the profile only if restrictions are met.
 * Hence a field has three states: Restricted, NotSet or Set (with actual value)
 */
@StabilityInferred(parameters = 0)
sealed class ProfileFieldValue : Serializable {
    /**
     * Restricted means the viewer may not see the value, which is distinct from NotSet, where
     * nothing is stored.
     */
    object Restricted : ProfileFieldValue()
    object NotSet : ProfileFieldValue()
    data class Set(val value: String) : ProfileFieldValue()
}
