/*
 * Holds upcoming and past shift lists, each defaulting to empty, and compares instances by
 * content.
 */
package data

import com.google.gson.annotations.SerializedName

data class ShiftListsDto constructor(
        @SerializedName("upcoming") val upcoming: List<ShiftDto> = emptyList(),
        @SerializedName("past") val past: List<ShiftDto> = emptyList()
)
