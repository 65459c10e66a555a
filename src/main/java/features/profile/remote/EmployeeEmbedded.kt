package features.profile.remote

import f4.c_2

/**
 * Wraps the single current contract in the embedded section.
 */
class EmployeeEmbedded {
    @c_2("current") val current: ContractDto? = null
}
