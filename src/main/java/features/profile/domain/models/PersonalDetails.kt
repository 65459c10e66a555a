/*
 * Groups required personal info with sensitive info and emergency contacts, the last two
 * defaulting to freshly constructed instances.
 */
package features.profile.domain.models

import java.io.Serializable

data class PersonalDetails(
    val personalInfo: PersonalInfo,
    val sensitiveInfo: SensitiveInfo = SensitiveInfo(),
    val emergencyContacts: EmergencyContacts = EmergencyContacts()
) : Serializable
