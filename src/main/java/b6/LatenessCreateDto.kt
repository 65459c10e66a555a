/*
 * Request body for creating a lateness record. Gson writes each property under its serialized
 * name, with the duration as a plain integer.
 */
package b6

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

internal class LatenessCreateDto(
    @SerializedName("employeeId")
    val employeeId: Int,
    @SerializedName("lateLocalDate")
    val lateLocalDate: LocalDate,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("loggedById")
    val loggedById: Int
)
