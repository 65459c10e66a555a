/*
 * Maps link relations from a JSON object, each to a UrlHrefDto, so callers check a property for
 * null to see whether a response carries that relation.
 */
package app.absence.dto

import com.google.gson.annotations.SerializedName
import features.absence.planned.data.dtos.UrlHrefDto

/**
 * Keys are either full relation URIs or short names such as self, edit, icon, enclosure and
 * followup, and some property names differ from their keys (icon becomes imageUrl; employee, rota
 * and shift end in Link), so search by key when matching JSON. Because every parameter has a
 * default, Kotlin emits a no-argument constructor that Gson can use, and any absent relation stays
 * null. Being a data class, equality compares every link.
 */
data class HalLinksDto(
    @SerializedName("http://api.cyrevel.com/rels/approve") val approve: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/decline") val decline: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/conflicts") val conflicts: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/delete") val delete: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/cancel") val cancel: UrlHrefDto? = null,
    @SerializedName("edit") val edit: UrlHrefDto? = null,
    @SerializedName("self") val self: UrlHrefDto? = null,

    @SerializedName("http://api.cyrevel.com/rels/add") val add: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/reset") val reset: UrlHrefDto? = null,
    @SerializedName("icon") val imageUrl: UrlHrefDto? = null,

    @SerializedName("http://api.cyrevel.com/rels/location") val location: UrlHrefDto? = null,

    @SerializedName("http://api.cyrevel.com/rels/acknowledge") val acknowledge: UrlHrefDto? = null,
    @SerializedName("enclosure") val enclosure: UrlHrefDto? = null,
    @SerializedName("followup") val followup: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/upload") val upload: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/fitnote-request") val fitNoteRequest: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/employee") val employeeLink: UrlHrefDto? = null,

    @SerializedName("http://api.cyrevel.com/rels/rota") val rotaLink: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/shift") val shiftLink: UrlHrefDto? = null,

    @SerializedName("http://api.cyrevel.com/rels/accept") val accept: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/participant") val participant: UrlHrefDto? = null,

    @SerializedName("entitlement-deduction") val entitlementDeduction: UrlHrefDto? = null,
)
