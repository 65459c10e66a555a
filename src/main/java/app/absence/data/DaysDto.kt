/*
 * Day count wrapper; days is 0 when the object is built without a value.
 */
package app.absence.data

import com.google.gson.annotations.SerializedName

class DaysDto(
    @SerializedName("days")
    val days: Float = 0f
)
