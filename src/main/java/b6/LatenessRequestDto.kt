/*
 * Update body carrying the date, the description and the duration, which the repository fills with
 * a total minute count.
 */
package b6

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

internal class LatenessRequestDto(
    @SerializedName("lateLocalDate")
    val lateLocalDate: LocalDate,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("description")
    val description: String
)
