/*
 * One page of shifts with its item count and date range. notes defaults to an empty string but may
 * still be read as null.
 */
package data

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class ShiftPageDto(
    @SerializedName("_embedded")
    val embedded: ShiftCollectionDto? = null,
    @SerializedName("itemCount")
    val itemCount: Int = 0,
    @SerializedName("start")
    val startDate: LocalDate? = null,
    @SerializedName("end")
    val endDate: LocalDate? = null,
    @SerializedName("notes")
    val notes: String? = ""
)
