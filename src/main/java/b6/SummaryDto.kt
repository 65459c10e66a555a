/*
 * Summary wrapper that exposes the total duration as hours and minutes.
 */
package b6

import com.google.gson.annotations.SerializedName

internal class SummaryDto {
    @SerializedName("duration")
    lateinit var duration: DurationDto2
}
