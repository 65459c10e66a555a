package features.absence.common.domain.models

import java.io.Serializable

/**
 * HAL links returned with a resource, indicating other URIs with which to interact.
 * They are kept as properties of a domain object rather than parsed out on-the-fly.
 */
data class HalLinks(
    val self: String? = null,
    val edit: String? = null,
    val delete: String? = null,
    val approve: String? = null,
    val decline: String? = null,
    val cancel: String? = null,
    val conflicts: String? = null,
    val reset: String? = null,
    val enclosure: String? = null,
    val followup: String? = null,
    val upload: String? = null,
    val fitNoteRequest: String? = null,
    val employeeLink: String? = null,
    val rotaLink: String? = null,
    val shiftLink: String? = null,
    val accept: String? = null,
    val participant: String? = null,
    val imageUrl: String? = null,
    val entitlementDeduction: String? = null,
) : Serializable
