/*
 * Hours and minutes pair that Gson reads from a summary's duration object.
 */
package b6

import com.google.gson.annotations.SerializedName

internal class DurationDto2(
    @SerializedName("hours")
    val hours: Int = 0,
    @SerializedName("minutes")
    val minutes: Int = 0
)
