/*
 * Groups current and archived shifts with an optional first shift; both lists default to empty.
 */
package data

import com.google.gson.annotations.SerializedName

class ShiftCollectionDto constructor(
        @SerializedName("current") val current: List<ShiftDto>? = emptyList(),
        @SerializedName("archives") val archives: List<ShiftDto>? = emptyList(),
        @SerializedName("first") val first: ShiftDto? = null
)
