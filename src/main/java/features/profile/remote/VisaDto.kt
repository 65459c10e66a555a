/*
 * Holds a visa number and a non-null expiry date.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class VisaDto(
    @SerializedName("number")
    val number: String,
    @SerializedName("expiryDate")
    val expiryDate: LocalDate
) {
    /**
     * Defaults to an empty number and to today's date as expiry, evaluated anew at each
     * construction.
     */
    constructor(

    ) : this("", LocalDate.now())
}
